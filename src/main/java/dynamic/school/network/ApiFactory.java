package dynamic.school.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the school server; the base URL is read at each call from the
 * system property school.api.url. Callbacks run on the main thread, as the ViewModels expect.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    /**
     * Each call builds a new Retrofit. A changed school.api.url reaches only clients created
     * afterwards.
     */
    public static <T> T create(Class<T> service) {
        // Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("school.api.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(service);
    }
}
