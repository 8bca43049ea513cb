/*
 * Handles an incoming push broadcast by letting Pushwoosh pre-process it, converting its extras to
 * JSON and starting the app's launcher activity with that data attached. A null pre-handle result
 * ends processing, and the post-handle call runs only after the activity has started.
 */
package utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pushwoosh.internal.PushManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null)
            return;

        Bundle extras = PushManagerImpl.preHandlePush(context, intent);
        if (extras == null)
            return;

        JSONObject jsonData = PushManagerImpl.bundleToJSON(extras);
        // Stays 0 when the payload lacks an integer notification_id, because the exception is only
        // logged.
        int notification_id = 0;
        try {
            notification_id = jsonData.getInt("notification_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //create intent to launch activity
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        //adding the push data
        launchIntent.putExtras(extras);
        launchIntent.putExtra("notification_id", notification_id);
        launchIntent.putExtra("PUSH_RECEIVE_EVENT", jsonData.toString());
        context.startActivity(launchIntent);

        PushManagerImpl.postHandlePush(context, intent);

    }
}
