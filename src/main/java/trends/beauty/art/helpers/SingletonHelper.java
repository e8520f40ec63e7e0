package trends.beauty.art.helpers;

import android.net.Uri;

import trends.beauty.art.activities.MainActivity;
import trends.beauty.art.objects.OnlineConfigObject;

/**
 * App-wide state: the online config and what the home screen hands on to the picker and editors.
 */
public class SingletonHelper {
    /**
     * Created once when the class loads, so every caller shares this state and it outlives each
     * activity.
     */
    private static final SingletonHelper instance = new SingletonHelper();

    /**
     * Set from the loader thread and read on the main thread.
     */
    private volatile OnlineConfigObject onlineConfig = new OnlineConfigObject();

    /**
     * Unlike onlineConfig, these fields are not volatile, so a write on another thread is not
     * guaranteed to be seen on the main thread.
     */
    public MainActivity activityMain;
    /**
     * The photo PhotoCutActivity picked, read by MainActivity.onResume.
     */
    public Uri selectedUri;
    public boolean isBeautySticker;
    public boolean isFramesMode;
    public boolean isCutBackgroundMode;
    public boolean isCutMode;
    public String filterMode;
    public String stickerMode;

    public static SingletonHelper getInstance() {
        return instance;
    }

    public OnlineConfigObject getOnlineConfig() {
        return onlineConfig;
    }

    public void setOnlineConfig(OnlineConfigObject onlineConfig) {
        // The whole object is swapped in one volatile write, so a reader never sees a half-built
        // config.
        this.onlineConfig = onlineConfig;
    }
}
