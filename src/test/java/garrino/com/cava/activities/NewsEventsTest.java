/*
 * Tests the news and events lists opened from MainActivity. It checks what the adapters put in the
 * rows, and that a tap on a row opens the matching details screen. That screen must show the
 * title, date and text, plus a picture fetched from the local backend.
 */
package garrino.com.cava.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garrino.com.cava.R;

@RunWith(RobolectricTestRunner.class)
public class NewsEventsTest extends AppTestBase {
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the row and checks the details screen it opens, its picture loaded from the backend. */
    static void opens(Activity from, ListView list, int position, Class<? extends NewsDetailsActivity> details,
            String title, String date, String text) throws InterruptedException {
        // The click goes through the list's item listener, which records the details intent that
        // next then starts.
        shadowOf(list).performItemClick(position);
        View screen = next(from, details).getWindow().getDecorView();
        assertEquals(title, text(screen, R.id.title));
        assertEquals(date, text(screen, R.id.date));
        assertEquals(text, text(screen, R.id.text));
        ImageView picture = (ImageView) screen.findViewById(R.id.picture);
        // The picture loads asynchronously, so the looper keeps running until a drawable is set.
        waitFor(() -> picture.getDrawable() != null);
    }

    static View row(ListView list, int position) {
        // Builds a fresh row straight from the adapter with no recycled view, so the ListView
        // never has to lay out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void newsListOpensTheTappedItem() throws Exception {
        MainActivity main = startUp().get();
        main.news.performClick();
        NewsActivity list = next(main, NewsActivity.class);
        assertEquals(2, list.newsList.getAdapter().getCount());
        assertEquals("Harvest dinner", text(row(list.newsList, 0), R.id.title));
        assertEquals("2026-12-10", text(row(list.newsList, 1), R.id.date));
        opens(list, list.newsList, 1, NewsDetailsActivity.class, "New terrace", "2026-12-10",
                "The terrace is open.");
    }

    @Test
    public void eventsListOpensTheTappedEventWithItsDateAndTime() throws Exception {
        // Timestamps become text through Tools. Pinning the default zone to UTC keeps the expected
        // strings the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        MainActivity main = startUp().get();
        main.events.performClick();
        EventsActivity list = next(main, EventsActivity.class);
        assertEquals(2, list.eventsList.getAdapter().getCount());
        assertEquals("Jazz night", text(row(list.eventsList, 1), R.id.title));
        assertEquals("1/2/2026", text(row(list.eventsList, 1), R.id.date));
        // The details screen joins date and time with a space, while the list row shows only the
        // date.
        opens(list, list.eventsList, 0, EventDetailsActivity.class, "Wine tasting", "1/1/2026 09:05",
                "Six wines from Crete.");
    }
}
