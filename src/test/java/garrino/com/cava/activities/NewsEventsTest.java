package garrino.com.cava.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

    static void pictureLoads(View screen) throws InterruptedException {
        ImageView picture = (ImageView) screen.findViewById(R.id.picture);
        waitFor(() -> picture.getDrawable() != null);
    }

    static View row(ListView list, int position) {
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
        shadowOf(list.newsList).performItemClick(1);
        NewsDetailsActivity details = next(list, NewsDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        assertEquals("New terrace", text(screen, R.id.title));
        assertEquals("2026-12-10", text(screen, R.id.date));
        assertEquals("The terrace is open.", text(screen, R.id.text));
        pictureLoads(screen);
    }

    @Test
    public void eventsListOpensTheTappedEventWithItsDateAndTime() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        MainActivity main = startUp().get();
        main.events.performClick();
        EventsActivity list = next(main, EventsActivity.class);
        assertEquals(2, list.eventsList.getAdapter().getCount());
        assertEquals("Jazz night", text(row(list.eventsList, 1), R.id.title));
        assertEquals("1/2/2026", text(row(list.eventsList, 1), R.id.date));
        shadowOf(list.eventsList).performItemClick(0);
        EventDetailsActivity details = next(list, EventDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        assertEquals("Wine tasting", text(screen, R.id.title));
        assertEquals("1/1/2026 09:05", text(screen, R.id.date));
        assertEquals("Six wines from Crete.", text(screen, R.id.text));
        pictureLoads(screen);
    }
}
