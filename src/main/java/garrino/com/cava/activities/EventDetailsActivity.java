package garrino.com.cava.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import objects.Event;

import garrino.com.cava.R;

import utilities.Tools;

public class EventDetailsActivity extends AppCompatActivity {
    ImageView picture;
    TextView text;
    TextView date;
    TextView title;
    Typeface filos;
    Typeface grotesk;
    Event event;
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
        // Sent by EventsActivity.onItemClick under "event".
        event = (Event)getIntent().getExtras().get("event");
        Tools tools = new Tools();
        text.setText(event.getText());
        Picasso.with(this).load("https://backend.example/" + event.getImgURL()).into(picture);
        date.setText(tools.timestampToDate(event.getTimestamp()) + " " + tools.timestampToTime(event.getTimestamp()));
        title.setText(event.getTitle());

        title.setTypeface(grotesk);
        date.setTypeface(filos);
        text.setTypeface(grotesk);

    }

}
