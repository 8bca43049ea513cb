/*
 * Tests MainActivity's start-up against the local HTTPS backend that AppTestBase starts. The tests
 * cover fetching the init JSON, caching it in the settings preferences, and parsing it into the
 * news, event, menu and wine lists. They also cover using or refusing the cache when offline or
 * given a bad answer, the contact dialog, and the ken view's pause state. Tests read the
 * activity's package-visible fields directly, and expected values come from the example folder's
 * init file.
 */
package garrino.com.cava.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import backend.Backend;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import garrino.com.cava.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    /**
     * Reads the same file the backend serves, so the cached answer can be compared as UTF-8 text.
     */
    static String init() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/example/init")), "UTF-8");
    }

    @Test
    public void startUpFetchesCachesAndParsesTheInitJson() throws Exception {
        MainActivity main = startUp().get();
        // The raw answer is stored unchanged under json, the key the offline tests fill
        // beforehand.
        assertEquals(init(), main.settings.getString("json", ""));
        assertNotNull(main.rotate);
        // Once start-up is done the loader's animation has been cleared, while rotate remains set.
        assertNull(main.loader.getAnimation());
        assertEquals(2, main.newsArrayList.size());
        assertEquals("New terrace", main.newsArrayList.get(1).getTitle());
        assertEquals("The terrace is open.", main.newsArrayList.get(1).getText());
        assertEquals("2026-12-10", main.newsArrayList.get(1).getDate());
        assertEquals("picture.png", main.newsArrayList.get(1).getImgURL());
        assertEquals(1767258300L, main.eventArrayList.get(0).getTimestamp());
        assertEquals("Fava", main.menuArrayList.get(1).getTitle());
        assertEquals("Red from Naoussa.", main.winesArrayList.get(1).getDescription());
    }

    @Test
    public void offlineStartParsesTheCachedJson() throws Exception {
        // Stopping the server and nulling the field leaves the app with no network answer and
        // keeps stopBackend from stopping it a second time.
        backend.stop(0);
        backend = null;
        // commit writes synchronously, so the cache is in place before MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("json", init()).commit();
        MainActivity main = startUp().get();
        assertEquals("Wine tasting", main.eventArrayList.get(0).getTitle());
        assertEquals(2, main.winesArrayList.size());
    }

    @Test
    public void offlineStartWithNothingCachedFinishes() throws Exception {
        backend.stop(0);
        backend = null;
        // startUp is not used here because the splash never hides; the test waits for the activity
        // to finish instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        // Nothing was parsed, so the lists were never created.
        assertNull(main.newsArrayList);
    }

    @Test
    public void aBadAnswerKeepsTheCacheOrFinishes() throws Exception {
        backend.stop(0);
        File folder = Files.createTempDirectory("bad").toFile();
        // An answer with only a news key fails parsing. With no cache to fall back on, the first
        // start finishes without saving the bad answer.
        Files.write(new File(folder, "init").toPath(), "{\"news\": []}".getBytes("UTF-8"));
        backend = Backend.start(folder);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        assertEquals("", main.settings.getString("json", ""));
        // Once a good cache exists, the same bad answer is ignored: the cache is kept and its two
        // news items are loaded.
        main.settings.edit().putString("json", init()).commit();
        main = startUp().get();
        assertEquals(init(), main.settings.getString("json", ""));
        assertEquals(2, main.newsArrayList.size());
    }

    @Test
    public void infoShowsTheContactDialog() throws Exception {
        MainActivity main = startUp().get();
        main.info.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.telephone) + " +30 210 0000000",
                ((TextView) dialog.findViewById(R.id.telephone)).getText().toString());
        assertEquals(main.getString(R.string.email) + " info@cava.example",
                ((TextView) dialog.findViewById(R.id.email)).getText().toString());
        assertEquals(main.getString(R.string.address) + " 1 Vine Street, Athens",
                ((TextView) dialog.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void kenBurnsPausesAndResumesWithTheActivity() throws Exception {
        ActivityController<MainActivity> controller = startUp();
        assertNotNull(controller.get().ken.getDrawable());
        // The view's private mPaused flag is read by reflection to check that the activity's pause
        // and resume reach it.
        Field paused = controller.get().ken.getClass().getDeclaredField("mPaused");
        paused.setAccessible(true);
        assertFalse(paused.getBoolean(controller.get().ken));
        controller.pause();
        assertTrue(paused.getBoolean(controller.get().ken));
        controller.resume();
        assertFalse(paused.getBoolean(controller.get().ken));
    }

    @Test
    public void parseDataNeedsEveryKeyAndTakesLanguageOne() throws Exception {
        MainActivity main = startUp().get();
        // This JSON lacks wines, so it is rejected and the lists from start-up stay as they were.
        main.parseData("{\"news\":[],\"events\":[],\"products\":[],\"contact\":{}}");
        assertEquals(2, main.newsArrayList.size());
        // Only a localization with language_id 1 fills title and text. The single item here has
        // only language 2, so it ends up with a null title.
        main.parseData("{\"news\":[{\"created_at\":\"x\",\"image\":{\"full\":\"p\"},\"localizations\":"
                + "[{\"language_id\":2,\"title\":\"Dos\",\"text\":\"t\"}]}],"
                + "\"events\":[],\"products\":[],\"wines\":[],\"contact\":{}}");
        assertEquals(1, main.newsArrayList.size());
        assertNull(main.newsArrayList.get(0).getTitle());
    }
}
