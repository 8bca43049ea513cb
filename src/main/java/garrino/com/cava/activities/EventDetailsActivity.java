package garrino.com.cava.activities;

import android.os.Bundle;

import objects.Event;
import objects.News;

import utilities.Tools;

/**
 * Shows the event as NewsDetailsActivity shows a news item, its date and time in the date line.
 */
public class EventDetailsActivity extends NewsDetailsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sent by EventsActivity.onItemClick under "event".
        Event event = (Event) getIntent().getExtras().get("event");
        Tools tools = new Tools();
        News news = new News();
        news.setTitle(event.getTitle());
        news.setDate(tools.timestampToDate(event.getTimestamp()) + " " + tools.timestampToTime(event.getTimestamp()));
        news.setText(event.getText());
        news.setImgURL(event.getImgURL());
        getIntent().putExtra("news", news);
        super.onCreate(savedInstanceState);
    }
}
