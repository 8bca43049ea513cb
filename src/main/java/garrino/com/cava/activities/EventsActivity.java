/*
 * Lists the events handed over by MainActivity and opens the details screen for the tapped row.
 * onCreate reads the list from the "events" extra and gives it, with two asset typefaces, to
 * EventsAdapter. onItemClick uses the tapped position to pick the Event from that same list and
 * passes it on under "event".
 */
package garrino.com.cava.activities;

import adapters.EventsAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import objects.Event;

import garrino.com.cava.R;

public class EventsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView eventsList;
    EventsAdapter adapter;
    ArrayList<Event> events;
    TextView eventsText;
    Typeface filos;
    Typeface grotesk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        // filos styles the heading here; both faces also go to the adapter for its rows.
        filos = Typeface.createFromAsset(getAssets(), "fonts/CYN_FILOS.otf");
        grotesk = Typeface.createFromAsset(getAssets(), "fonts/ACTypoGrotesk.ttf");
        eventsList = (ListView) findViewById(R.id.events_list);
        eventsText = (TextView)findViewById(R.id.events);
        eventsText.setTypeface(filos);
        // The key matches the one MainActivity.onClick uses when it starts this screen.
        events = (ArrayList<Event>) getIntent().getExtras().getSerializable("events");

        adapter = new EventsAdapter(this,events,filos,grotesk);
        eventsList.setAdapter(adapter);
        eventsList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(EventsActivity.this, EventDetailsActivity.class);
        // position indexes events directly because the adapter was built from this list and no
        // header rows are added.
        intent.putExtra("event", events.get(position));
        startActivity(intent);

    }
}
