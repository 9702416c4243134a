package dynamic.school;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import dynamic.school.informatics.mvvm.view.activity.MainActivity;
import dynamic.school.pumabeltar.R;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.SchoolServer;

/**
 * Starts the app as a person would see it: SchoolServer with stubs/server/school.json, then
 * MainActivity, tapping the item named by -Dtap= if given. Prints the texts on the screen and
 * saves it to target/screen.png. Not run by a plain mvn test; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        SchoolServer server = new SchoolServer(Paths.get("stubs/server/school.json"));
        // Set before the activity is built, as in ServerTest, so its requests go to the stub
        // server.
        System.setProperty("school.api.url", server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        String tap = System.getProperty("tap");
        ListView menu = activity.findViewById(R.id.more_list);
        // The tap check sits in the loop condition, so without -Dtap the loop never runs. Every
        // row whose text matches is clicked, not only the first.
        for (int i = 0; tap != null && i < menu.getCount(); i++) {
            // A null convertView builds a fresh row. The cast below requires every row to be a
            // TextView.
            View row = menu.getAdapter().getView(i, null, menu);
            if (((TextView) row).getText().toString().equals(tap)) {
                menu.performItemClick(row, i, i);
            }
        }
        // The second settle lets the tapped screen load its data and lay out.
        settle();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the laid-out size of the decor view, 360 by 640 dp from the qualifier.
        // It is zero until layout, which is why settle runs first.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    /** Lets the server's replies arrive and the screen lay itself out. */
    private static void settle() throws InterruptedException {
        // About two seconds in all: 100 rounds of idling the looper and sleeping 20 ms.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        // Hidden views are skipped. A TextView is not a ViewGroup, so its text is printed and the
        // recursion stops there.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
