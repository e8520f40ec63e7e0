/*
 * Shared Robolectric setup for the app's tests. Before each test it resets the static state held
 * by SingletonHelper and SettingHelper. It also provides helpers to inject a config, launch
 * MainActivity and read back the activities it starts. Tests that need a config call config before
 * startMain. nextStarted reads from controller, so it works only after startMain.
 */
package trends.beauty.art;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONException;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import trends.beauty.art.activities.MainActivity;
import trends.beauty.art.helpers.SettingHelper;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.OnlineConfigObject;

/**
 * Each test starts from a fresh app state: default config, no flags, a config URL on this machine
 * where nothing listens, and the storage and camera permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;

    @Before
    public void resetApp() {
        SingletonHelper state = SingletonHelper.getInstance();
        // SingletonHelper is a process-wide static, so without this reset one test's config,
        // picked photo and mode flags would carry over into the next.
        state.setOnlineConfig(new OnlineConfigObject());
        state.selectedUri = null;
        state.isBeautySticker = state.isFramesMode = state.isCutBackgroundMode = state.isCutMode = false;
        state.filterMode = state.stickerMode = null;
        // Any config fetch started during a test then fails quickly on the loopback address
        // instead of reaching the network.
        SettingHelper.setConfigUrl("http://127.0.0.1:9/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected static void config(String json) throws JSONException {
        // true marks the config as loaded, so it reads as fetched to anything that checks
        // isLoadOnlineConfigSuccessful.
        SingletonHelper.getInstance().setOnlineConfig(new OnlineConfigObject(json, true));
    }

    protected MainActivity startMain(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // setup runs the activity through create, start and resume; idling then runs the tasks
        // that were posted meanwhile, so they have finished before the activity is returned.
        idle();
        return controller.get();
    }

    protected MainActivity startMain() {
        return startMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    protected Intent nextStarted() {
        // Robolectric removes each intent it returns from its record, so successive calls move
        // through the started activities.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    protected static void idle() {
        // Runs every task now due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
