package garrino.com.cava.activities;

/**
 * The menu screen over the wines.
 */
public class WineListActivity extends MenuActivity {
}
