/*
 * Collects the AdMob and FAN ad unit ids for the banner, rectangle, interstitial and native slots,
 * plus the editor-banner switch. It reads them from the top level of the same flat config object
 * that OnlineConfigObject reads. The values are fixed at construction. An id present in the JSON
 * replaces the build's default even when it is an empty string, because the two-argument optString
 * falls back only for an absent key.
 */
package trends.beauty.art.objects;

import org.json.JSONObject;

import trends.beauty.art.BuildConfig;

/**
 * The ad unit ids of each network; a missing id keeps its BuildConfig default.
 */
public class IdAdObject {
    private final String bannerAdMob;
    private final String bannerFAN;
    private final String rectangleFAN;
    private final String interstitialAdMob;
    private final String interstitialFAN;
    private final String nativeAdMob;
    private final String nativeFAN;
    private final int showEditorBanner;

    /**
     * The default config passes an empty object, which gives every id from BuildConfig and
     * showEditorBanner 0.
     */
    public IdAdObject(JSONObject json) {
        bannerAdMob = json.optString("banner_admob", BuildConfig.ADS_ADMOB_BANNER_ID);
        bannerFAN = json.optString("banner_fan", BuildConfig.ADS_FAN_BANNER_ID);
        rectangleFAN = json.optString("rectangle_fan", BuildConfig.ADS_FAN_RECTANGLE_ID);
        interstitialAdMob = json.optString("interstitial_admob", BuildConfig.ADS_ADMOB_INTERSTITIAL_ID);
        interstitialFAN = json.optString("interstitial_fan", BuildConfig.ADS_FAN_INTERSTITIAL_ID);
        nativeAdMob = json.optString("native_admob", BuildConfig.ADS_ADMOB_NATIVE_ID);
        nativeFAN = json.optString("native_fan", BuildConfig.ADS_FAN_NATIVE_ID);
        // optInt gives 0 when the key is absent or not numeric, so the editor keeps SMART_BANNER
        // unless the config sends 1.
        showEditorBanner = json.optInt("show_editor_banner");
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public String getBannerFAN() {
        return bannerFAN;
    }

    public String getRectangleFAN() {
        return rectangleFAN;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public String getInterstitialFAN() {
        return interstitialFAN;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public String getNativeFAN() {
        return nativeFAN;
    }

    /**
     * 1 asks the editor's banner for the fixed BANNER size instead of SMART_BANNER.
     */
    public int getShowEditorBanner() {
        return showEditorBanner;
    }
}
