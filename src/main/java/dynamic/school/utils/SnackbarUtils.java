/*
 * Shows text as a long Material snackbar on the given view; static only, no instances.
 */
package dynamic.school.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    public static void show(View layout, String text) {
        Snackbar.make(layout, text, Snackbar.LENGTH_LONG).show();
    }
}
