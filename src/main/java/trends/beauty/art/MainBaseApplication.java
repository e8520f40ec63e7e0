/*
 * Keeps one application-wide instance and the online config it restores and refreshes. At start,
 * onCreate reads the last config JSON from a private preferences file. When the JSON is present
 * and parses, it hands it to SingletonHelper with false. Later, loadOnlineConfig downloads the
 * JSON from SettingHelper's URL on a worker thread, installs it with true and writes it back under
 * the same key. Both the preferences file and the key are named Constants.TBA_ONLINE_SAVED.
 */
package trends.beauty.art;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import trends.beauty.art.helpers.SettingHelper;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.OnlineConfigObject;
import trends.beauty.art.utils.Constants;

/**
 * Restores the cached online config at start and fetches a fresh one on demand.
 */
public class MainBaseApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created;
     * FileManagerHelper reaches the cache directory through it.
     */
    private static MainBaseApplication instance;
    private Activity currentActivity;

    public static MainBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the cache is read, so anything reached from here can already use
        // getInstance.
        instance = this;
        String saved = cache().getString(Constants.TBA_ONLINE_SAVED, null);
        if (saved != null) {
            try {
                // Cached JSON that fails to parse is dropped, and SingletonHelper keeps whatever
                // config it had.
                SingletonHelper.getInstance().setOnlineConfig(new OnlineConfigObject(saved, false));
            } catch (JSONException ignored) {
            }
        }
    }

    private SharedPreferences cache() {
        return getSharedPreferences(Constants.TBA_ONLINE_SAVED, MODE_PRIVATE);
    }

    /**
     * Fetches the config off the main thread. On success it replaces the current one and is cached
     * for the next start; on failure the current config stays and is not marked loaded.
     */
    public Thread loadOnlineConfig() {
        Thread loader = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(SettingHelper.getConfigUrl()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Stops when read returns -1 at the end of the stream; the > 0 test also stops
                    // on a zero-length read.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    String json = out.toString("UTF-8");
                    // Passes true, where onCreate passes false for the cached copy.
                    SingletonHelper.getInstance().setOnlineConfig(new OnlineConfigObject(json, true));
                    // Written only after parsing succeeded, so a malformed download never replaces
                    // the stored copy.
                    cache().edit().putString(Constants.TBA_ONLINE_SAVED, json).apply();
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JSONException ignored) {
            }
        });
        loader.start();
        // Returned already started, so callers may join it or check whether it is still alive.
        return loader;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
