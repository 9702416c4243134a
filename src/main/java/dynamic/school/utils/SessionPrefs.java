package dynamic.school.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's values, kept in the "session" preferences by the login screen. The app's
 * Application class makes the instance at start; getInstance gives the one made last.
 */
public class SessionPrefs {

    private static SessionPrefs instance;
    private final SharedPreferences prefs;

    public SessionPrefs(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        // Each new instance replaces the static one, so getInstance returns null until the first
        // one is made.
        instance = this;
    }

    public static SessionPrefs getInstance() {
        return instance;
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return prefs.getInt(key, 0);
    }
}
