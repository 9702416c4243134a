package dynamic.school;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.view.activity.MainActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SchoolServer;

/** Runs the app in Robolectric against a SchoolServer that serves stubs/server/school.json. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected SchoolServer server;
    protected MainActivity activity;
    private HttpServer bodiless;

    @Before
    public void startServerAndActivity() throws Exception {
        server = new SchoolServer(Paths.get("stubs/server/school.json"));
        // Set before the activity is built so the app's requests go to this server.
        System.setProperty("school.api.url", server.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        if (bodiless != null) {
            bodiless.stop(0);
        }
        // System properties are shared across the JVM, so the address is cleared before the next
        // test runs.
        System.clearProperty("school.api.url");
    }

    /** Points the app at a port where no server listens. */
    protected void serverDown() {
        // Nothing normally listens on port 1 of the loopback, so connections are refused at once.
        System.setProperty("school.api.url", "http://127.0.0.1:1/");
    }

    /** Points the app at a server that answers every request with the status and no body. */
    protected void serverAnswers(int status) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below for the URL.
        bodiless = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bodiless.createContext("/", exchange -> {
            // A length of -1 sends the headers with no body at all.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        bodiless.start();
        System.setProperty("school.api.url", "http://127.0.0.1:" + bodiless.getAddress().getPort() + "/");
    }

    /**
     * A ViewModel of MainActivity. The factory is made for this test's application: the activity's
     * default one would reuse the application of the first test, kept in a static.
     */
    protected <T extends ViewModel> T viewModel(Class<T> type) {
        // The activity still owns the store, so the instance is shared with the activity's own
        // ViewModels.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()))
                .get(type);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked before idling, so one that already holds returns at once.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop then runs on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more so a condition that turned true on the last round passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first value the LiveData delivers. */
    protected static <T> T await(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // If the LiveData already holds a value, observeForever delivers it at once, and that
        // value counts as the first. The observer is never removed.
        data.observeForever(values::add);
        waitFor(() -> !values.isEmpty());
        return values.get(0);
    }
}
