/*
 * Shows one medium-rectangle ad inside a RelativeLayout, picking AdMob or FAN from the online
 * config and switching between the two when loads fail. AdMob reuses the banner AdMob ID at
 * MEDIUM_RECTANGLE size, while FAN uses a separate rectangle ID. There is no StartApp fallback, so
 * the layout stays GONE if neither network loads. An optional sponsor view mirrors the layout's
 * GONE or VISIBLE state.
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

import trends.beauty.art.helpers.SingletonHelper;

public class AdRectangle extends RelativeLayout {
    com.google.android.gms.ads.AdView mAdView;
    AdView adView;

    /**
     * Both failure handlers share this counter. A switch happens only while its value before
     * incrementing is below 4, so at most four switches occur before loading stops.
     */
    int reloadCountBanner = 0;
    private View viewSponsored;

    public AdRectangle(Context context) {
        super(context);
        init();
    }

    public AdRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdRectangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //Check AD information.

        setVisibility(GONE);
        autoVisibility();

        // IDs longer than 3 characters count as usable; the type's preferred network goes first,
        // and the other only when the preferred ID is unusable.
        switch (SingletonHelper.getInstance().getOnlineConfig().getMainAdType()) { //Can be FAN, AdMob or No ads

            case Default:
            case AdMob:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3)
                    addAdMobBannerAds();
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getRectangleFAN().length() > 3)
                    addFANBannerAds();
                break;
            case FAN:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getRectangleFAN().length() > 3)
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
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getRectangleFAN().length() > 3)
                    addFANBannerAds();
                break;
        }
    }

    private void addAdMobBannerAds() {
        // Destroying the FAN view and clearing the children keeps a single ad view in the layout
        // after a switch.
        if (adView != null) adView.destroy();
        removeAllViews();
        //Show Banner ADSense
        mAdView = new com.google.android.gms.ads.AdView(getContext());
        // Reuses the banner AdMob unit ID but requests the 300x250 medium rectangle size.
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob());
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("C40B8CC2562819395597D5B80A3AECBF")
                .build();

        addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            // The increment runs first, so every failure counts even when the FAN ID is unusable.
            // Example: failures with the counter at 0 to 3 each switch networks, and a fifth
            // failure does nothing further.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                //If error, continue load another ads
                if ((reloadCountBanner++ < 4)
                        && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getRectangleFAN().length() > 3) {
                    addFANBannerAds();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Only a successful load reveals the layout and its sponsor view.
                setVisibility(VISIBLE);
                autoVisibility();
            }
        });
        mAdView.loadAd(adRequest);
    }

    private void addFANBannerAds() {
        if (mAdView != null) mAdView.destroy();
        removeAllViews();
        // FAN uses its own rectangle ID at a fixed 250-high size.
        adView = new com.facebook.ads.AdView(getContext(), SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getRectangleFAN(), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Mirrors the AdMob handler: it goes back to AdMob only while the counter allows
                // it and the AdMob ID is usable.
                if ((reloadCountBanner++ < 4) && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getBannerAdMob().length() > 3) {
                    addAdMobBannerAds();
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

    //Use another view (parent view) to auto hide
    public void setAutoHideParent(View view) {
        // Syncs at once, since an ad may have loaded before the sponsor view was set.
        viewSponsored = view;
        autoVisibility();
    }

    /**
     * Any state but GONE, INVISIBLE included, shows the sponsor view; with no sponsor view set,
     * this does nothing.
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
