package trends.beauty.art.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import trends.beauty.art.BuildConfig;
import trends.beauty.art.MainBaseApplication;

/**
 * The user's settings and the config URL, kept in the default SharedPreferences.
 */
public class SettingHelper {
    /**
     * Both keys live in the app's default preferences file, next to any other settings kept there.
     */
    private static final String LOAD_FROM_GALLERY = "load_from_gallery";
    private static final String CONFIG_URL = "config_url";

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MainBaseApplication.getInstance());
    }

    /**
     * True picks photos with ACTION_PICK (the gallery), false with ACTION_GET_CONTENT.
     */
    public static boolean isLoadFromGallery() {
        // An unset key, as on a fresh install, picks from the gallery.
        return preferences().getBoolean(LOAD_FROM_GALLERY, true);
    }

    public static void setLoadFromGallery(boolean loadFromGallery) {
        // apply() writes to disk in the background, but the new value reads back at once.
        preferences().edit().putBoolean(LOAD_FROM_GALLERY, loadFromGallery).apply();
    }

    /**
     * Where the online config is fetched from: BuildConfig.CONFIG_ONLINE_URL unless set.
     */
    public static String getConfigUrl() {
        return preferences().getString(CONFIG_URL, BuildConfig.CONFIG_ONLINE_URL);
    }

    public static void setConfigUrl(String url) {
        // A null url removes the key, so getConfigUrl falls back to the BuildConfig URL again.
        preferences().edit().putString(CONFIG_URL, url).apply();
    }
}
