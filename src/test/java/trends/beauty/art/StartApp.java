package trends.beauty.art;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import trends.beauty.art.helpers.SettingHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android does from the launcher: the manifest's application,
 * then its launcher activity. Prints the home screen's texts and writes target/home-screen.png.
 * Run: mvn test -Dtest=StartApp [-Dconfig.url=http://127.0.0.1:PORT/config.json]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The application Robolectric built from the manifest.
        Context app = RuntimeEnvironment.getApplication();
        // Without a config server on this machine, the config fetch fails at once and the defaults stay.
        SettingHelper.setConfigUrl(System.getProperty("config.url", "http://127.0.0.1:9/"));
        // With one, the config is fetched first, as an earlier run of the app would have cached it.
        if (System.getProperty("config.url") != null) MainBaseApplication.getInstance().loadOnlineConfig().join();
        // Taken from the manifest, so the activity started is whichever one the manifest marks as
        // launcher, not a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws at once if the launcher entry is not an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through resume and makes it visible, as a real launch would.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs the work the start posted, so the screen has settled before its texts are printed.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + app.getClass().getSimpleName() + " started " + main.getSimpleName());
        printTexts(screen);
        // The size comes from the decor view after layout. A view of zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/home-screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void printTexts(View view) {
        // isShown() is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        // Depth first, so texts print in the order the views sit in the hierarchy.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
