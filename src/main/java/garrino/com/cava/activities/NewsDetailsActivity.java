/*
 * Shows one news item passed under the "news" extra. Text, image, date and title go into their
 * views; then the title and body get the grotesk face and the date gets the filos face.
 */
package garrino.com.cava.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import objects.News;

import garrino.com.cava.R;

public class NewsDetailsActivity extends AppCompatActivity {
    ImageView picture;
    TextView text;
    TextView date;
    TextView title;
    Typeface filos;
    Typeface grotesk;
    News newsItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        filos = Typeface.createFromAsset(getAssets(), "fonts/CYN_FILOS.otf");
        grotesk = Typeface.createFromAsset(getAssets(), "fonts/ACTypoGrotesk.ttf");
        picture = (ImageView) findViewById(R.id.picture);
        text = (TextView)findViewById(R.id.text);
        date = (TextView)findViewById(R.id.date);
        title = (TextView)findViewById(R.id.title);
        // The item comes from NewsActivity's tapped row. Its date was set from the created_at
        // string in MainActivity.initNews, and no formatting is applied here.
        newsItem = (News)getIntent().getExtras().get("news");
        text.setText(newsItem.getText());
        // The image path is the "full" value from the init JSON and is joined to the backend host
        // here, as in MenuFragmentFront.
        Picasso.with(this).load("https://backend.example/" + newsItem.getImgURL()).into(picture);
        date.setText(newsItem.getDate());
        title.setText(newsItem.getTitle());

        // Fonts are applied after the text is set; the order does not change what is drawn.
        title.setTypeface(grotesk);
        date.setTypeface(filos);
        text.setTypeface(grotesk);

    }

}
