// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a native content ad.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {
    private final Image logo;
    private final CharSequence advertiser;

    /**
     * Public here so tests can build ads; the real class is abstract.
     */
    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                           CharSequence advertiser, Image logo, List<Image> images) {
        super(headline, body, callToAction, images);
        this.advertiser = advertiser;
        this.logo = logo;
    }

    public Image getLogo() {
        return logo;
    }

    public CharSequence getAdvertiser() {
        return advertiser;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
