/*
 * Loads a full-screen ad from AdMob or FAN as soon as it is constructed, using IDs from the online
 * config, and shows whichever one has loaded. A failed load switches to the other network under a
 * shared counter, with no further fallback. Callers check isLoaded and then call show, optionally
 * passing an AdListener that is told when the ad is closed.
 */
package trends.beauty.art.widget.ad;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import trends.beauty.art.helpers.SingletonHelper;

public class AdInterstitial {
    Activity mActivity;
    AdListener adListener;

    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    InterstitialAd interstitialAd;

    /**
     * Both networks' failure handlers share this counter. A failure switches networks only while
     * the counter, read before it is incremented, is below 4. Example: failures at 0, 1, 2 and 3
     * go AdMob to FAN, FAN to AdMob, AdMob to FAN and FAN to AdMob, and a fifth failure stops.
     */
    int reloadCountInterstitial = 0;

    public AdInterstitial(Activity activity) {
        mActivity = activity;

        switch (SingletonHelper.getInstance().getOnlineConfig().getMainAdType()) { //Can be FAN, AdMob or No ads
            case Default:
            case AdMob:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialAdMob().length() > 3)
                    loadAdMobInterstitialAds();
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialFAN().length() > 3)
                    loadFANInterstitialAds();
                break;
            case FAN:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialFAN().length() > 3)
                    loadFANInterstitialAds();
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialAdMob().length() > 3)
                    loadAdMobInterstitialAds();
                break;
            // Banned loads nothing, so isLoaded stays false and show does nothing.
            case Banned:
                break;
            default:
                if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialAdMob().length() > 3)
                    loadAdMobInterstitialAds();
                else if (SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialFAN().length() > 3)
                    loadFANInterstitialAds();
                break;
        }

    }

    void loadAdMobInterstitialAds() {
        try {
            // Each call creates a new AdMob object, replacing any previous one.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialAdMob());
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("C40B8CC2562819395597D5B80A3AECBF")
                    .build();
            mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // When the counter is spent or the FAN ID has 3 characters or fewer, nothing
                    // else is loaded.
                    if ((reloadCountInterstitial++ < 4) && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialFAN().length() > 3) {
                        loadFANInterstitialAds();
                    }
                }
            });
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
        }
    }

    void loadFANInterstitialAds(){
        // Each call creates a new FAN object; only onError acts, sending a failure back to AdMob
        // under the same counter rule.
        interstitialAd = new InterstitialAd(mActivity, SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialFAN());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if ((reloadCountInterstitial++ < 4) && SingletonHelper.getInstance().getOnlineConfig().getIdAdObject().getInterstitialAdMob().length() > 3) {
                    loadAdMobInterstitialAds();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * After a switch both objects may be set, so either one having loaded counts.
     */
    public boolean isLoaded() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
            return true;
        else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            return true;
        } else
            return false;
    }

    /**
     * AdMob wins when both have loaded. When neither has loaded, this does nothing and no callback
     * fires.
     */
    public void show() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // The close listener is attached only if adListener is set at this moment, so a
            // listener set after show is not called for this display. Replacing the listener also
            // drops the failure handler set at load time.
            if (adListener != null) {
                mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        adListener.onAdClosed();
                    }
                });
            }
            mInterstitialAd.show();
        } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (adListener != null) {
                // FAN reports closing as onInterstitialDismissed, which is forwarded as
                // onAdClosed.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        adListener.onAdClosed();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }
            interstitialAd.show();
        }
    }

    /**
     * Stores the listener before showing so that show attaches the close callback.
     */
    public void show(AdListener listener) {
        adListener = listener;
        show();
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The single callback, fired when a shown ad from either network is closed.
     */
    public interface AdListener {
        void onAdClosed();
    }
}
