package dynamic.school.pumabeltar;

import android.app.Application;

import dynamic.school.utils.SessionPrefs;

import timber.log.Timber;

/**
 * Makes the session preferences at start, so that SessionPrefs.getInstance() serves every part,
 * and sends the app's log messages to the system log.
 */
public class SchoolApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so this is the earliest point to create
        // it.
        new SessionPrefs(this);
        Timber.plant(new Timber.DebugTree());
    }
}
