// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a native app-install ad.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {
    private final Image icon;
    private final CharSequence store;

    /**
     * Public here so tests can build ads; the real class is abstract.
     */
    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              CharSequence store, Image icon, List<Image> images) {
        super(headline, body, callToAction, images);
        this.store = store;
        this.icon = icon;
    }

    public Image getIcon() {
        return icon;
    }

    public CharSequence getStore() {
        return store;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
