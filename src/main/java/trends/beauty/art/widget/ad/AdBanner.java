/*
 * Shows one banner ad inside a RelativeLayout, choosing AdMob or FAN from the online config read
 * through SingletonHelper, and falling back to StartApp. init picks the first network from the
 * main ad type. Each add method destroys the other network's view, clears the children and starts
 * a load. The load listeners either reveal the layout or call the other add method. Both networks'
 * failure handlers share reloadCountBanner, which caps the total number of switches, and an
 * optional sponsor view is kept GONE or VISIBLE along with this layout.
 */
package trends.beauty.art.widget.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.startapp.android.publish.ads.banner.Banner;

import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.utils.Constants.TBAOnlineConstants.AdType;

public class AdBanner extends RelativeLayout {
    com.google.android.gms.ads.AdView mAdView;
    AdView adView;

    /**
     * The failure handlers switch networks only while the counter, read before it is incremented,
     * is below this limit. Failures with the counter at 0, 1 and 2 can switch, and the fourth
     * failure goes to StartApp.
     */
    static final int reloadCount = 3;
    int reloadCountBanner = 0;
    private View viewSponsored;
    /**
     * Set only by the two-argument constructor; when true, the AdMob ad size follows the config's
     * editor banner flag.
     */
    boolean mUseConfig;

    public AdBanner(Context context) {
        super(context);
        init();
    }

    public AdBanner(Context context, boolean useConfig) {
        super(context);
        mUseConfig = useConfig;
        init();
    }

    public AdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //Check AD information.

        setVisibility(GONE);
        autoVisibility();

        // An ID counts as usable only when it is longer than 3 characters, so an empty or
        // three-character ID is skipped. The type's preferred network is tried first, and the
        // other one only when the preferred ID is unusable.
        switch (SingletonHelper.getInstance().getOnlineConfig().getMainAdType()) { //Can be FAN, AdMob or No ads

            case Default:
            case AdMob:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                    addAdMobBannerAds();
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3)
                    addFANBannerAds();
                break;
            case FAN:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3)
                    addFANBannerAds();
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                    addAdMobBannerAds();
                break;
            // Banned loads nothing, and the layout stays GONE.
            case Banned:
                setVisibility(GONE);
                autoVisibility();
                break;
            default:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                    addAdMobBannerAds();
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3)
                    addFANBannerAds();
                break;
        }

        // StartApp takes over whenever ads are not banned and neither ID is usable (more than 3 characters).
        if (SingletonHelper.getInstance().getOnlineConfig().getMainAdType() != AdType.Banned
                && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() <= 3
                && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() <= 3)
            addStartAppBannerAds();
    }

    private void addAdMobBannerAds() {
        // Destroying any FAN view and clearing the children first leaves a single ad view in the
        // layout after a switch from FAN.
        if (adView != null) adView.destroy();
        removeAllViews();
        //Show Banner ADSense
        mAdView = new com.google.android.gms.ads.AdView(getContext());
        // With config on, a flag of exactly 1 picks the fixed BANNER size; any other value, or
        // config off, uses SMART_BANNER.
        if (mUseConfig) {
            if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getShowEditorBanner() == 1)
                mAdView.setAdSize(AdSize.BANNER);
            else
                mAdView.setAdSize(AdSize.SMART_BANNER);
        } else {
            mAdView.setAdSize(AdSize.SMART_BANNER);
        }
        mAdView.setAdUnitId(SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob());
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("C40B8CC2562819395597D5B80A3AECBF")
                .build();

        addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            // The increment runs before the ID check, so every failure counts even when the FAN ID
            // is unusable. Example: AdMob fails at 0 and goes to FAN, FAN fails at 1 and goes to
            // AdMob, AdMob fails at 2 and goes to FAN, then FAN fails at 3 and goes to StartApp.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                //If error, continue load another ads
                if ((reloadCountBanner++ < reloadCount)
                        && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN().length() > 3) {
                    addFANBannerAds();
                } else {
                    addStartAppBannerAds();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The layout stays GONE until a load succeeds, so an empty slot takes no space.
                setVisibility(VISIBLE);
                autoVisibility();
            }
        });

        mAdView.loadAd(adRequest);
    }

    private void addFANBannerAds() {
        if (mAdView != null) mAdView.destroy();
        removeAllViews();
        // FAN always uses the height-50 banner size, whatever mUseConfig is.
        adView = new com.facebook.ads.AdView(getContext(), SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerFAN(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Same shared counter and order as the AdMob handler: it goes back to AdMob only
                // while the counter is below reloadCount and the AdMob ID is usable, and otherwise
                // to StartApp.
                if ((reloadCountBanner++ < reloadCount) && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3) {
                    addAdMobBannerAds();
                } else {
                    addStartAppBannerAds();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                setVisibility(VISIBLE);
                autoVisibility();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        addView(adView);
        adView.loadAd();
    }

    private void addStartAppBannerAds() {
        // When StartApp is disabled in the config nothing changes: the previous ad view and the
        // current visibility remain.
        if (SingletonHelper.getInstance().getOnlineConfig().getStartAppEnable()) {
            Banner banner = new Banner(getContext());
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (mAdView != null) mAdView.destroy();
            if (adView != null) adView.destroy();
            removeAllViews();
            addView(banner, bannerParameters);
            // Shown at once, without waiting for a load callback as the other two networks do.
            setVisibility(VISIBLE);
            autoVisibility();
        }
    }

    //Use another view (parent view) to auto hide
    public void setAutoHideParent(View view) {
        // Syncs the new view right away, since an ad may already have loaded before this call.
        viewSponsored = view;
        autoVisibility();
    }

    /**
     * Any state other than GONE, INVISIBLE included, makes the sponsor view VISIBLE; with no
     * sponsor view set, this does nothing.
     */
    private void autoVisibility() {
        if (viewSponsored != null) {
            if (getVisibility() == GONE)
                viewSponsored.setVisibility(GONE);
            else
                viewSponsored.setVisibility(VISIBLE);
        }
    }
}
