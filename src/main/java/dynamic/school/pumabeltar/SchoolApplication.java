package dynamic.school.pumabeltar;

import android.app.Application;

import dynamic.school.utils.SessionPrefs;

/** Makes the session preferences at start, so that SessionPrefs.getInstance() serves every part. */
public class SchoolApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new SessionPrefs(this);
    }
}
