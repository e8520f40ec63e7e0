package trends.beauty.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trends.beauty.art.activities.MainActivity;
import trends.beauty.art.helpers.SettingHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void startsFromLauncherToHomeScreen() {
        SettingHelper.setConfigUrl("http://127.0.0.1:9/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout actions = activity.findViewById(R.id.viewContainerMainAction);
        assertEquals(3, actions.getChildCount());
    }
}
