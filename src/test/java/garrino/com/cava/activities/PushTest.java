/*
 * Tests MainActivity's push-message handling. A NotificationReceiver must be registered on create,
 * dropped on pause and registered again on resume. A push broadcast must relaunch MainActivity
 * carrying the message as JSON. For each new intent, only the first recognized extra may be
 * toasted and removed.
 */
package garrino.com.cava.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import utilities.NotificationReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {
    /**
     * Looks through the application's registered receivers for a NotificationReceiver, whatever
     * action it was registered for.
     */
    static boolean pushReceiverRegistered() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof NotificationReceiver);
    }

    @Test
    public void onCreateStartsPushwooshAndReceiversFollowTheLifecycle() throws Exception {
        // Only create is run, so the registration is seen before start and resume happen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(pushReceiverRegistered());
        controller.start().resume().pause();
        assertFalse(pushReceiverRegistered());
        controller.resume();
        assertTrue(pushReceiverRegistered());
    }

    @Test
    public void pushBroadcastLaunchesTheAppWhichShowsTheMessage() throws Exception {
        ActivityController<MainActivity> controller = startUp();
        Application app = RuntimeEnvironment.getApplication();
        Bundle push = new Bundle();
        push.putString("title", "Jazz tonight");
        push.putString("notification_id", "7");
        // The message travels as a bundle under pushBundle, with its id as a string, and the
        // broadcast is sent under the C2D_MESSAGE permission.
        app.sendBroadcast(new Intent("garrino.com.cava.action.PUSH_MESSAGE_RECEIVE").putExtra("pushBundle", push),
                "garrino.com.cava.permission.C2D_MESSAGE");
        // The launch is started from the application, so the started intent is looked for there
        // rather than on the activity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The string id "7" arrives as an int extra.
        assertEquals(7, launch.getIntExtra("notification_id", 0));
        String json = launch.getStringExtra("PUSH_RECEIVE_EVENT");
        assertTrue(json.contains("Jazz tonight"));
        // Delivering the launch intent to the running activity makes it toast the JSON and remove
        // the extra, so the message is not shown again.
        controller.newIntent(launch);
        assertEquals("push message is " + json, ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
    }

    @Test
    public void checkMessageReportsAndClearsOnlyTheFirstExtra() throws Exception {
        ActivityController<MainActivity> controller = startUp();
        // With two extras present, the one checked first wins: register is toasted and only its
        // extra is removed.
        controller.newIntent(new Intent().putExtra("REGISTER_EVENT", "").putExtra("UNREGISTER_EVENT", ""));
        assertEquals("register", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().getIntent().hasExtra("REGISTER_EVENT"));
        assertTrue(controller.get().getIntent().hasExtra("UNREGISTER_EVENT"));
        // An intent with none of the extras adds no toast, so the count stays at one.
        controller.newIntent(new Intent());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
