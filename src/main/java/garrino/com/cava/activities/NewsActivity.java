/*
 * Lists the news items handed over by MainActivity and opens the details screen for the tapped
 * row. onCreate reads the list from the "news" extra and gives it, with two asset typefaces, to
 * NewsAdapter. onItemClick uses the tapped position to take the News from that same list and pass
 * it on under "news".
 */
package garrino.com.cava.activities;

import adapters.NewsAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import objects.News;

import garrino.com.cava.R;

public class NewsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView newsList;
    NewsAdapter adapter;
    ArrayList<News> news;
    TextView newsText;
    Typeface filos;
    Typeface grotesk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // filos styles the heading; both faces also go to the adapter for its rows.
        filos = Typeface.createFromAsset(getAssets(), "fonts/CYN_FILOS.otf");
        grotesk = Typeface.createFromAsset(getAssets(), "fonts/ACTypoGrotesk.ttf");
        setContentView(R.layout.activity_news);

        newsList = (ListView) findViewById(R.id.news_list);
        newsText = (TextView)findViewById(R.id.news);
        newsText.setTypeface(filos);
        // The key matches the one MainActivity.onClick uses for this screen.
        news = (ArrayList<News>) getIntent().getExtras().getSerializable("news");

        adapter = new NewsAdapter(this,news,filos,grotesk);
        newsList.setAdapter(adapter);
        newsList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(NewsActivity.this, NewsDetailsActivity.class);
        // NewsDetailsActivity reads this single item back under the same "news" key.
        intent.putExtra("news", news.get(position));
        startActivity(intent);
    }
}
