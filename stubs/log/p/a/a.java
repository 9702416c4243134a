/*
 * Stand-in for the logging facade that the app calls under the shrunk name p.a.a, which no
 * registry serves: it formats the message and writes it to android.util.Log.
 */
package p.a;

import android.util.Log;

public final class a {
    private static final String TAG = "school";

    private a() {
    }

    public static void a(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void c(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void d(Throwable t, String format, Object... args) {
        Log.e(TAG, String.format(format, args), t);
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
