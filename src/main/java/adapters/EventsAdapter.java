/*
 * Lists events in a ListView by turning each event's timestamp into a date string with Tools. The
 * row itself comes from NewsAdapter.row, so event rows and news rows share one layout and one
 * typeface scheme.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import objects.Event;

import garrino.com.cava.R;

import utilities.Tools;

public class EventsAdapter extends ArrayAdapter<Event> {
    Typeface filos;
    Typeface grotesk;
    public EventsAdapter(Context context, ArrayList<Event> events, Typeface filos, Typeface grotesk) {
        super(context, R.layout.list_item, events);
        this.filos = filos;
        this.grotesk = grotesk;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new Tools is made for every row. The row shows only the date, while
        // EventDetailsActivity also adds the time.
        String date = new Tools().timestampToDate(getItem(position).getTimestamp());
        return NewsAdapter.row(convertView, parent, getItem(position).getTitle(), date, filos, grotesk);
    }
}
