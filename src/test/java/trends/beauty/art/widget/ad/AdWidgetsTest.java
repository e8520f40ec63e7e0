/*
 * Checks how the ad widgets choose a network from a JSON config and show or hide themselves. Each
 * test passes the config through the inherited config method and builds AdBanner, AdRectangle or
 * AdInterstitial on the application context or on a fresh activity. It then runs idle so the
 * networks' posted answers arrive. Facebook loads answer with no fill unless
 * AdSettings.fillNextLoad was called first, and AdRequest.fillNextLoad(true) primes the AdMob
 * interstitial. A widget given an auto-hide parent must keep that parent's visibility in step with
 * its own.
 */
package trends.beauty.art.widget.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import trends.beauty.art.AppTestBase;

public class AdWidgetsTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bannerFallsFromAdMobToFanThenToStartApp() throws Exception {
        // An AdMob id, a FAN id and StartApp enabled, but no network is told to fill, so after
        // idle the banner must end on the StartApp Banner view.
        config("{\"banner_admob\":\"admob-id\",\"banner_fan\":\"fan-id\",\"start_app_enable\":true}");
        AdBanner banner = new AdBanner(context);
        View parent = new View(context);
        banner.setAutoHideParent(parent);
        // The banner starts hidden; it must become visible, together with its parent, once a
        // network has answered.
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertTrue(banner.getChildAt(0) instanceof Banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, parent.getVisibility());
    }

    @Test
    public void bannerWithNoUsableIdShowsStartApp() throws Exception {
        // No idle here: an AdMob id of abc and an empty FAN id must put the StartApp banner in
        // place already during construction.
        config("{\"banner_admob\":\"abc\",\"banner_fan\":\"\",\"start_app_enable\":true}");
        AdBanner banner = new AdBanner(context);
        assertTrue(banner.getChildAt(0) instanceof Banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannedBannerStaysHiddenWithItsParent() throws Exception {
        // With main_ad_type none, nothing is added, and the banner and its parent stay GONE even
        // after idle.
        config("{\"main_ad_type\":\"none\",\"start_app_enable\":true}");
        AdBanner banner = new AdBanner(context);
        View parent = new View(context);
        banner.setAutoHideParent(parent);
        idle();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, parent.getVisibility());
    }

    @Test
    public void loadedFanAdShowsTheWidgetAndItsAutoHideParent() throws Exception {
        config("{\"main_ad_type\":\"fan\",\"banner_fan\":\"fan-banner\",\"rectangle_fan\":\"fan-rect\"}");
        AdBanner banner = new AdBanner(context);
        View bannerParent = new View(context);
        banner.setAutoHideParent(bannerParent);
        // Each load consumes one fillNextLoad, which is why it is called again before the
        // rectangle loads.
        AdSettings.fillNextLoad();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, bannerParent.getVisibility());

        AdRectangle rectangle = new AdRectangle(context);
        View rectangleParent = new View(context);
        rectangle.setAutoHideParent(rectangleParent);
        // setAutoHideParent must hide the parent right away, before any load has answered.
        assertEquals(View.GONE, rectangleParent.getVisibility());
        AdSettings.fillNextLoad();
        idle();
        assertEquals(View.VISIBLE, rectangle.getVisibility());
        assertEquals(View.VISIBLE, rectangleParent.getVisibility());
    }

    @Test
    public void interstitialShownAfterLoadReportsClosed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Makes the interstitial's AdMob load fill.
        AdRequest.fillNextLoad(true);
        AdInterstitial interstitial = new AdInterstitial(activity);
        idle();
        assertTrue(interstitial.isLoaded());
        AtomicBoolean closed = new AtomicBoolean();
        // show must run the close callback here and leave the interstitial no longer loaded.
        interstitial.show(() -> closed.set(true));
        assertTrue(closed.get());
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void interstitialFallsBackToTheOtherNetwork() throws Exception {
        // Only FAN is told to fill, so the interstitial is loaded only if it turns to FAN after
        // AdMob gives nothing.
        config("{\"interstitial_admob\":\"admob-id\",\"interstitial_fan\":\"fan-id\"}");
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdInterstitial interstitial = new AdInterstitial(activity);
        AdSettings.fillNextLoad();
        idle();
        assertTrue(interstitial.isLoaded());
        AtomicBoolean closed = new AtomicBoolean();
        interstitial.show(() -> closed.set(true));
        assertTrue(closed.get());
    }
}
