/*
 * Runs the home screen: a KenBurnsView background, five clickable text views and a spinning splash
 * that covers the screen until start-up data is ready. getInitJson sends one GET through the app's
 * Volley queue. parseData turns the reply into four item lists and three contact strings, and
 * onClick passes those fields to the screen that each view opens. Push setup uses OneSignal and
 * Pushwoosh, and checkMessage turns Pushwoosh event extras on the intent into toasts.
 */
package garrino.com.cava.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.onesignal.OneSignal;
import com.pushwoosh.BaseRegistrationReceiver;
import com.pushwoosh.PushManager;

import java.util.ArrayList;

import objects.Event;
import objects.MenuItem;
import objects.News;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garrino.com.cava.R;

import utilities.AppController;
import utilities.Constants;
import utilities.NotificationReceiver;

/**
 * Home screen. It fetches the start-up JSON on each create, caches the raw text in preferences and
 * hands each parsed list to its screen as a Serializable extra. Push receivers are registered in
 * onCreate and onResume, and removed in onPause.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    KenBurnsView ken;
    TextView news;
    TextView events;
    TextView menu;
    TextView wineList;
    TextView info;
    ProgressDialog dialog;
    /**
     * Tag passed with the start-up request to AppController's queue.
     */
    String tag_string_req = "string_req";
    /**
     * Set to each network response before it is parsed, whether or not it parses.
     */
    String initJson;
    Typeface grotesk;
    SharedPreferences settings;
    FrameLayout splash;
    ImageView loader;
    Animation rotate;

    /**
     * Each init method replaces its list with a new one on every parse, so the lists reflect
     * whichever text parsed last, network or cache.
     */
    ArrayList<News> newsArrayList;
    ArrayList<Event> eventArrayList;
    ArrayList<MenuItem> menuArrayList;
    ArrayList<MenuItem> winesArrayList;

    /**
     * Start empty; initInfo overwrites only the keys present, and showInfoDialog prints each after
     * its label.
     */
    String email = "";
    String telephone = "";
    String address = "";

    /**
     * Its handler is empty; registerReceivers subscribes it to the Pushwoosh registration
     * broadcast.
     */
    BroadcastReceiver mBroadcastReceiver = new BaseRegistrationReceiver() {
        @Override
        public void onRegisterActionReceive(Context context, Intent intent) {}
    };

    /**
     * Receives push-message broadcasts, and only from senders holding the C2D_MESSAGE permission;
     * see registerReceivers.
     */
    private BroadcastReceiver mReceiver = new NotificationReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneSignal.startInit(this).init();
        // Registers the receivers and starts Pushwoosh before any views exist; onResume registers
        // the receivers again.
        initPushwoosh();
        // Shows a toast if the launching intent carries a Pushwoosh event extra, then strips that
        // extra.
        checkMessage(getIntent());
        // Must be set before getInitJson, because the response handlers and parseData read and
        // write the cached JSON through it.
        settings = getSharedPreferences("settings",MODE_PRIVATE);
        grotesk = Typeface.createFromAsset(getAssets(), "fonts/ACTypoGrotesk.ttf");
        setContentView(R.layout.activity_main);
        ken = (KenBurnsView)findViewById(R.id.ken);
        news = (TextView)findViewById(R.id.news);
        events = (TextView)findViewById(R.id.events);
        menu = (TextView)findViewById(R.id.menu);
        wineList = (TextView)findViewById(R.id.wine_list);
        info = (TextView)findViewById(R.id.info);
        splash = (FrameLayout)findViewById(R.id.splash);
        loader = (ImageView)findViewById(R.id.loader);

        // Only these three views get the grotesk face; wineList and info keep the layout's
        // typeface.
        news.setTypeface(grotesk);
        events.setTypeface(grotesk);
        menu.setTypeface(grotesk);

        news.setOnClickListener(this);
        events.setOnClickListener(this);
        menu.setOnClickListener(this);
        wineList.setOnClickListener(this);
        info.setOnClickListener(this);


        // Each pan-and-zoom transition lasts 19000 ms at constant speed.
        RandomTransitionGenerator generator = new RandomTransitionGenerator(19000, new LinearInterpolator());
        ken.setTransitionGenerator(generator);

        // The splash spins until parseData succeeds. If the request fails or its answer doesn't
        // parse, and nothing usable is cached, the activity finishes.
        getInitJson();
    }

    /**
     * Registers the receivers, starts Pushwoosh and requests push registration. A launch
     * notification is only logged, not shown.
     */
    private void initPushwoosh() {
        registerReceivers();

        PushManager pushManager = PushManager.getInstance(this);

        // A failure in onStartup is logged and swallowed, so registration for pushes still runs.
        try {
            pushManager.onStartup(this);
        } catch (Exception e) {
            Log.e("Pushwoosh", e.getLocalizedMessage());
        }

        pushManager.registerForPushNotifications();

        String launchNotification = pushManager.getLaunchNotification();
        if (launchNotification != null) {
            Log.d("Pushwoosh", "Launch notification received: " + launchNotification);
        } else {
            Log.d("Pushwoosh", "No launch notification received");
        }
    }

    /**
     * Each view opens its screen with the matching list as a Serializable extra. The wine list
     * reuses the "menu" key, so its screen reads the same key as the menu screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.news:
                Intent intent = new Intent(MainActivity.this, NewsActivity.class);
                intent.putExtra("news", newsArrayList);
                startActivity(intent);
                break;
            case R.id.events:
                Intent intentEv = new Intent(MainActivity.this, EventsActivity.class);
                intentEv.putExtra("events", eventArrayList);
                startActivity(intentEv);
                break;
            case R.id.menu:
                Intent intentMenu = new Intent(MainActivity.this, MenuActivity.class);
                intentMenu.putExtra("menu", menuArrayList);
                startActivity(intentMenu);
                break;
            case R.id.wine_list:
                Intent intentWines = new Intent(MainActivity.this, WineListActivity.class);
                intentWines.putExtra("menu", winesArrayList);
                startActivity(intentWines);
                break;
            case R.id.info:
                showInfoDialog();
                break;

        }
    }


    /**
     * onPause and onResume pair up: the background animation and the push receivers stop while the
     * screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ken.pause();
        unregisterReceivers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ken.resume();
        // unregisterReceivers swallows failures, so a receiver missing at pause time does not
        // crash.
        registerReceivers();

    }

    /**
     * setIntent comes first because resetIntentValues clears extras on getIntent(), not on the
     * argument; in the other order it would clear the old intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        checkMessage(intent);
    }

    /**
     * Spins the loader image forever; stopAnimation is what ends it.
     */
    public void startAnim(){
        rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation);
        rotate.setRepeatCount(Animation.INFINITE);
        loader.startAnimation(rotate);
    }

    /**
     * Clears the spinner, starts a 1000 ms fade on the splash and sets it to GONE at once.
     */
    public void stopAnimation(){
        loader.clearAnimation();
        Animation fadeout = new AlphaAnimation(1.0f, 0.0f);
        fadeout.setDuration(1000);
        splash.startAnimation(fadeout);
        splash.setVisibility(View.GONE);
    }

    /**
     * Builds a new dialog on each tap. A contact field never received shows its label followed by
     * a space and nothing else.
     */
    public void showInfoDialog(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_info);
        TextView telephoneTxt = (TextView)dialog.findViewById(R.id.telephone);
        TextView emailTxt = (TextView)dialog.findViewById(R.id.email);
        TextView addressTxt = (TextView)dialog.findViewById(R.id.address);
        telephoneTxt.setText(getString(R.string.telephone) + " " + telephone);
        emailTxt.setText(getString(R.string.email) + " " + email);
        addressTxt.setText(getString(R.string.address) + " " + address);
        telephoneTxt.setTypeface(grotesk);
        emailTxt.setTypeface(grotesk);
        addressTxt.setTypeface(grotesk);

        dialog.show();
    }


    /**
     * Starts the spinner and queues the start-up GET. The splash stays until parseData succeeds on
     * some text or the activity finishes.
     */
    public void getInitJson(){
        startAnim();
        String url = "https://backend.example/init";
        Log.d("init", url);
        StringRequest strReq = new StringRequest(StringRequest.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                initJson = response;

                System.out.println("response is " + response);
                // The raw response is cached only once it parses, so a bad one keeps the earlier cache.
                if (parseData(response)) {
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("json", response);
                    editor.commit();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Fall back to the last cached response when offline
                String cachedResponse = settings.getString("json", "");
                // If the cache itself fails to parse, parseData's catch sees that it equals json
                // and finishes, so a bad cache still closes the screen.
                if (!cachedResponse.equals("")){
                    stopAnimation();
                    parseData(cachedResponse);
                }else {
                    Log.d("init", "error is " + error.getLocalizedMessage());
                    finish();
                }


            }
        });

        // Volley's own cache is off; the "json" preference written in onResponse is the only
        // offline copy.
        strReq.setShouldCache(false);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }
    /**
     * Returns true only when the text it was given parsed; on failure it may parse the cache
     * instead but still returns false, so the caller never caches bad text. Example: a network
     * reply of "{}" throws at "news", the non-empty cache is parsed and hides the splash, and the
     * outer call returns false.
     */
    public boolean parseData(String json){
        try {
            // All five top-level keys must be present. A missing one throws before any init method
            // runs; the cache is parsed instead, or the activity closes when there is none to try.
            JSONObject root = new JSONObject(json);
            JSONArray news = root.getJSONArray("news");
            JSONArray events = root.getJSONArray("events");
            JSONArray menu = root.getJSONArray("products");
            JSONArray wineList = root.getJSONArray("wines");
            JSONObject info = root.getJSONObject("contact");

            initNews(news);
            initEvents(events);
            initMenu(menu);
            initWinelist(wineList);
            initInfo(info);

            // The only place the splash is removed after a successful parse.
            stopAnimation();
        } catch (JSONException e) {
            e.printStackTrace();
            String cachedResponse = settings.getString("json", "");
            // Skipping the cache when it equals json stops the recursion: a second failure on the
            // same text finishes instead of retrying.
            if (!cachedResponse.equals("") && !cachedResponse.equals(json)){
                parseData(cachedResponse);
            }else {
                finish();
            }
            return false;
        }
        return true;
    }
    /**
     * Title and text come from the localization whose language_id is Constants.LANGUAGE_ID. If
     * several match, the last one wins; if none match, both stay unset. An item that throws a
     * JSONException is skipped.
     */
    public void initNews(JSONArray newsJson){
        // Items keep the order of the JSON array. The date is the raw created_at string, and an
        // item without image.full is dropped.
        newsArrayList = new ArrayList<News>();
        for (int i = 0; i < newsJson.length(); i++){
            try {
                JSONObject newsObject = newsJson.getJSONObject(i);
                News newsArticle = new News();
                newsArticle.setDate(newsObject.getString("created_at"));
                JSONArray localizations = newsObject.getJSONArray("localizations");
                for (int j = 0; j < localizations.length(); j ++){
                    JSONObject localization = localizations.getJSONObject(j);
                    if (localization.getInt("language_id") == Constants.LANGUAGE_ID){
                        newsArticle.setTitle(localization.getString("title"));
                        newsArticle.setText(localization.getString("text"));
                    }
                }
                JSONObject picture = newsObject.getJSONObject("image");
                newsArticle.setImgURL(picture.getString("full"));
                newsArrayList.add(newsArticle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Same selection rules as initNews, except that the time is read as a long from "datetime".
     */
    public void initEvents(JSONArray eventsJson){
        eventArrayList = new ArrayList<Event>();
        for (int i = 0; i < eventsJson.length(); i++){
            try {
                JSONObject eventObject = eventsJson.getJSONObject(i);
                Event event = new Event();
                event.setTimestamp(eventObject.getLong("datetime"));
                JSONArray localizations = eventObject.getJSONArray("localizations");
                for (int j = 0; j < localizations.length(); j ++){
                    JSONObject localization = localizations.getJSONObject(j);
                    if (localization.getInt("language_id") == Constants.LANGUAGE_ID){
                        event.setTitle(localization.getString("title"));
                        event.setText(localization.getString("text"));
                    }
                }
                JSONObject picture = eventObject.getJSONObject("image");
                event.setImgURL(picture.getString("full"));
                eventArrayList.add(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * The localization's "text" becomes the item's description, which MenuExpandingFragment later
     * shows on the bottom half.
     */
    public void initMenu(JSONArray menuJson){
        menuArrayList = new ArrayList<MenuItem>();
        for (int i = 0; i < menuJson.length(); i++){
            try {
                JSONObject menuObj = menuJson.getJSONObject(i);
                MenuItem menuItem = new MenuItem();
                JSONArray localizations = menuObj.getJSONArray("localizations");
                for (int j = 0; j < localizations.length(); j ++){
                    JSONObject localization = localizations.getJSONObject(j);
                    if (localization.getInt("language_id") == Constants.LANGUAGE_ID){
                        menuItem.setTitle(localization.getString("title"));
                        menuItem.setDescription(localization.getString("text"));
                    }
                }
                JSONObject picture = menuObj.getJSONObject("image");
                menuItem.setImgURL(picture.getString("full"));
                menuArrayList.add(menuItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same shape as initMenu but fills winesArrayList, which the wine list screen receives.
     */
    public void initWinelist(JSONArray menuJson){
        winesArrayList = new ArrayList<MenuItem>();
        for (int i = 0; i < menuJson.length(); i++){
            try {
                JSONObject menuObj = menuJson.getJSONObject(i);
                MenuItem menuItem = new MenuItem();
                JSONArray localizations = menuObj.getJSONArray("localizations");
                for (int j = 0; j < localizations.length(); j ++){
                    JSONObject localization = localizations.getJSONObject(j);
                    if (localization.getInt("language_id") == Constants.LANGUAGE_ID){
                        menuItem.setTitle(localization.getString("title"));
                        menuItem.setDescription(localization.getString("text"));
                    }
                }
                JSONObject picture = menuObj.getJSONObject("image");
                menuItem.setImgURL(picture.getString("full"));
                winesArrayList.add(menuItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * A missing key keeps its field's previous value.
     */
    public void initInfo(JSONObject infoObj){
        // Keys are read in the order address, telephone, email; if one getString throws, the empty
        // catch skips the keys after it, and they keep their old values.
        try {
            if (infoObj.has("address")) address = infoObj.getString("address");
            if (infoObj.has("telephone")) telephone = infoObj.getString("telephone");
            if (infoObj.has("email")) email = infoObj.getString("email");

        } catch (JSONException e) {

        }
    }


    /**
     * Both action names are built from the package name, so they match only broadcasts for this
     * app.
     */
    public void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");

        // The permission argument limits mReceiver to broadcasts from senders holding the app's
        // C2D_MESSAGE permission.
        registerReceiver(mReceiver, intentFilter, getPackageName() + ".permission.C2D_MESSAGE", null);

        registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION"));
    }

    /**
     * Separate try blocks let the second receiver be unregistered even if the first was not
     * registered and unregisterReceiver threw.
     */
    public void unregisterReceivers() {
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }

        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
    }
    /**
     * Only the first matching extra, checked in this order, produces a toast; a null intent is
     * ignored.
     */
    private void checkMessage(Intent intent) {
        if (null != intent) {
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                showMessage("push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
            }
            else if (intent.hasExtra("REGISTER_EVENT")) {
                showMessage("register");
            }
            else if (intent.hasExtra("UNREGISTER_EVENT")) {
                showMessage("unregister");
            }
            else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
                showMessage("register error");
            }
            else if(intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
                showMessage("unregister error");
            }

            // Runs whether or not a toast was shown, and acts on getIntent(), which onCreate and
            // onNewIntent both make equal to intent.
            resetIntentValues();
        }
    }

    /**
     * Will check main Activity intent and if it contains any PushWoosh data, will clear it
     */
    private void resetIntentValues() {
        // Removes only the first matching extra, in the same order as checkMessage, so the extra
        // just shown is the one cleared and a later check of this intent does not show it again.
        Intent mainAppIntent = getIntent();

        if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
            mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
        }
        else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_EVENT");
        }
        else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_EVENT");
        }
        else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
        }
        else if(mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
        }

        setIntent(mainAppIntent);
    }

    /**
     * Long toast on this activity.
     */
    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
