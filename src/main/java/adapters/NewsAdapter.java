/*
 * Adapts a list of News items to ListView rows and holds the row builder that EventsAdapter
 * reuses. getView passes each item's title and its already-formatted date string to row. row then
 * recycles or inflates list_item and applies the two typefaces given at construction.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import objects.News;

import garrino.com.cava.R;

public class NewsAdapter extends ArrayAdapter<News> {
    Typeface filos;
    Typeface grotesk;
    public NewsAdapter(Context context, ArrayList<News> news, Typeface filos, Typeface grotesk) {
        super(context, R.layout.list_item, news);
        this.filos = filos;
        this.grotesk = grotesk;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(convertView, parent, getItem(position).getTitle(), getItem(position).getDate(), filos, grotesk);
    }

    /**
     * A list row: the title in grotesk over the date in filos. EventsAdapter shares it.
     */
    static View row(View convertView, ViewGroup parent, String titleText, String dateText, Typeface filos, Typeface grotesk) {
        // A non-null convertView is a recycled list_item row, so its title and date views are
        // simply overwritten. Inflating with attachToRoot false leaves adding the row to its
        // parent to the ListView.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        TextView title = (TextView) row.findViewById(R.id.title);
        TextView date = (TextView) row.findViewById(R.id.date);
        title.setText(titleText);
        date.setText(dateText);
        title.setTypeface(grotesk);
        date.setTypeface(filos);
        return row;
    }
}
