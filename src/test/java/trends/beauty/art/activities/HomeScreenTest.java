/*
 * Drives MainActivity under Robolectric, starting from the launcher and covering its home screen.
 * It checks the action grid, the promotion and filter pagers, the drawer entries and the intents
 * they start, and the order in which back closes things. It also checks the custom home ad chosen
 * from the config and the native home ad with its fallback from AdMob to FAN. Every test starts
 * from AppTestBase's reset. Where a config matters, the test sets it with config before startMain,
 * and started activities are read back through nextStarted instead of being run.
 */
package trends.beauty.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import trends.beauty.art.AppTestBase;
import trends.beauty.art.R;
import trends.beauty.art.adapter.EditorChoiceAdapter;
import trends.beauty.art.adapter.PromotionAdapter;
import trends.beauty.art.helpers.CollageHelper;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.AppAdObject;

public class HomeScreenTest extends AppTestBase {
    /**
     * Each list has three entries, so each pager's adapter count can be compared with the config;
     * page 1 of the filters is "cold".
     */
    private static final String PAGES = "{\"promotions\":[{\"app_id\":\"a.one\"},{\"app_id\":\"a.two\"},{\"app_id\":\"a.three\"}],"
            + "\"filters\":[{\"name\":\"warm\"},{\"name\":\"cold\"},{\"name\":\"gold\"}]}";

    @Test
    public void startsFromLauncherToActionGridAndPagers() throws Exception {
        config(PAGES);
        // Starting from the intent the package manager resolves for the package also exercises the
        // manifest's launcher entry.
        MainActivity activity = startMain(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("trends.beauty.art"));
        ViewGroup actions = activity.findViewById(R.id.viewContainerMainAction);
        assertEquals(3, actions.getChildCount());
        // Three rows of two buttons each, six actions in all.
        for (int row = 0; row < 3; row++) assertEquals(2, ((ViewGroup) actions.getChildAt(row)).getChildCount());
        ViewPager promotions = activity.findViewById(R.id.vpTopPromotion);
        assertTrue(promotions.getAdapter() instanceof PromotionAdapter);
        assertEquals(3, promotions.getAdapter().getCount());
        ViewPager collection = activity.findViewById(R.id.vpStickers);
        assertTrue(collection.getAdapter() instanceof EditorChoiceAdapter);
        assertEquals(3, collection.getAdapter().getCount());
        assertEquals("Filter's Collection", ((TextView) activity.findViewById(R.id.tvCollection)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.viewSponsored).getVisibility());

        // A tap on the current filter page opens the picker for that filter.
        ((Fragment) collection.getAdapter().instantiateItem(collection, 1)).getView().performClick();
        assertEquals("filters/cold", SingletonHelper.getInstance().filterMode);
        assertTrue(CollageHelper.getGalleryFragment(activity).isVisible());

        // The promotion timer ends with the activity.
        controller.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void drawerItemsStartWhatTheyName() {
        MainActivity activity = startMain();
        // started[i] pairs with items[i], so the assertions below depend on this order: About,
        // privacy, settings, share, feedback.
        int[] items = {R.id.llAbout, R.id.tvPrivacy, R.id.llSetting, R.id.llShare, R.id.llFeedback};
        Intent[] started = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            // Reading the intent right after each click ties it to the item just clicked.
            started[i] = nextStarted();
        }
        assertEquals(AboutActivity.class.getName(), started[0].getComponent().getClassName());
        // About and the privacy link are told apart by the boolean extra "key": false for About,
        // true for privacy.
        assertFalse(started[0].getBooleanExtra("key", false));
        assertTrue(started[1].getBooleanExtra("key", false));
        assertEquals(SettingActivity.class.getName(), started[2].getComponent().getClassName());
        // Sharing goes through a chooser; the actual share intent is its EXTRA_INTENT, whose text
        // ends with the store page for this package.
        assertEquals(Intent.ACTION_CHOOSER, started[3].getAction());
        assertTrue(((Intent) started[3].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=trends.beauty.art"));
        // Feedback opens a mailto: with no address; the app name goes into the subject.
        assertEquals("mailto:", started[4].getDataString());
        assertTrue(started[4].getStringExtra(Intent.EXTRA_SUBJECT).contains("Trends Beauty Art"));

        activity.findViewById(R.id.llRate).performClick();
        // Rate first shows a dialog, and only its positive button opens the store page.
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handling is run through the looper before the started intent is read.
        idle();
        assertEquals("market://details?id=trends.beauty.art", nextStarted().getDataString());

        activity.findViewById(R.id.sl_more).performClick();
        idle();
        // More apps opens a store search for the publisher name.
        assertEquals("market://search?q=pub:Trends Beauty Art", nextStarted().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenThePickerThenFinishes() {
        MainActivity activity = startMain();
        // false opens the drawer without animation, so it is fully open before back is pressed.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // Robolectric draws no frames: the drawer is seen starting to close, then is shut at once.
        AtomicInteger drawerState = new AtomicInteger();
        // The listener keeps the latest drawer state, the only trace of the close that Robolectric
        // leaves without frames.
        activity.binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState.set(newState);
            }
        });
        activity.onBackPressed();
        // STATE_SETTLING shows that back began closing the drawer instead of finishing the
        // activity.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState.get());
        // Closing without animation completes what back began, so the next press reaches the
        // picker.
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        assertFalse(activity.isFinishing());

        // Opens the picker with all three modes off, so that back has a picker to close.
        activity.openCollage(false, false, false);
        activity.onBackPressed();
        // Idling lets the fragment removal take effect before the picker is checked.
        idle();
        assertEquals(null, CollageHelper.getGalleryFragment(activity));
        assertEquals(View.GONE, activity.binding.galleryFragmentContainer.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With neither drawer nor picker open, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customHomeAdShowsTheConfiguredAppUnlessItIsThisOne() throws Exception {
        // description fills the advertiser line, and app_name fills the headline.
        config("{\"home_page_app\":{\"app_id\":\"com.example.app\",\"app_name\":\"Example\",\"description\":\"Nice\"}}");
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.binding.containerCustomAd.getVisibility());
        assertEquals("Example", activity.binding.tvHeadline.getText().toString());
        assertEquals("Nice", activity.binding.tvAdvertiser.getText().toString());
        assertEquals("Install", activity.binding.tvActionCall.getText().toString());
        activity.binding.tvActionCall.performClick();
        // With only app_id set, the action opens the store page for that id.
        assertEquals("market://details?id=com.example.app", nextStarted().getDataString());

        // A link wins over the app id, and the app URL serves when neither is set.
        activity.setHomePageAction(app("{\"link\":\"http://127.0.0.1/l\",\"app_id\":\"com.example.app\",\"app_url\":\"http://127.0.0.1/u\"}"));
        assertEquals("http://127.0.0.1/l", nextStarted().getDataString());
        activity.setHomePageAction(app("{\"app_id\":\"ab\",\"app_url\":\"http://127.0.0.1/u\"}"));
        assertEquals("http://127.0.0.1/u", nextStarted().getDataString());

        // When the configured app is this package, the custom ad container stays hidden.
        config("{\"home_page_app\":{\"app_id\":\"trends.beauty.art\",\"app_name\":\"Self\"}}");
        // startMain builds a fresh activity and replaces controller with it.
        assertEquals(View.GONE, startMain().binding.containerCustomAd.getVisibility());
    }

    /**
     * Builds an AppAdObject from JSON text, so the action cases above can be written inline.
     */
    private static AppAdObject app(String json) throws Exception {
        return new AppAdObject(new JSONObject(json));
    }

    @Test
    public void nativeHomeAdIsShownAndAFailedAdMobLoadFallsBackToFan() throws Exception {
        config("{\"native_admob\":\"admob-native\"}");
        // The next AdMob native load is given an app-install ad, so this activity shows the AdMob
        // layout with that ad's texts.
        AdRequest.fillNextLoad(new NativeAppInstallAd("Headline", "Body", "INSTALL NOW", "Store", null, Collections.emptyList()));
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.binding.containerNativeHomeAd.getVisibility());
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.binding.containerNativeHomeAd.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.tvHeadline)).getText().toString());
        // The ad's "INSTALL NOW" appears as "Install now", so the call-to-action text is changed
        // in case before it is shown.
        assertEquals("Install now", ((TextView) adView.findViewById(R.id.tvActionCall)).getText().toString());

        // With both ids set and only a FAN ad supplied, the AdMob load gets no fill and the FAN ad
        // shows in its place.
        config("{\"native_admob\":\"admob-native\",\"native_fan\":\"fan-native\"}");
        AdSettings.fillNextLoad("Advertiser", "Social", "Body", "Open");
        activity = startMain();
        assertEquals(View.VISIBLE, activity.binding.containerNativeHomeAd.getVisibility());
        assertEquals("Advertiser", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        // The FAN layout shows the advertiser as its title, with a "Sponsored" label.
        assertEquals("Sponsored", ((TextView) activity.findViewById(R.id.sponsored_label)).getText().toString());

        // No fill on either network: each is tried once and the main looper goes idle. The
        // activity is only resumed, because making it visible idles the looper.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Running one task at a time, with at most 100, means that a load retrying without end
        // would fail the assertion below instead of hanging the test.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue(looper.isIdle());
    }
}
