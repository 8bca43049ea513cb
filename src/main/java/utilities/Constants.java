/*
 * Shared static constants: a base URL, an init path and a language id.
 */
package utilities;

public class Constants {
    public static final String BASE_URL = "https://api.example/";
    public static final String INIT_URL = "init";
    public static final int LANGUAGE_ID = 1;
}
