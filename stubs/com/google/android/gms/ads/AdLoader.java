// Stand-in for Google Mobile Ads (an ad service, not rebuilt): loads a native ad and hands it to the
// listener of its kind.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request; what comes back is set only by AdRequest.fillNextLoad.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(true, builder.adListener, fill -> {
            if (fill instanceof NativeAppInstallAd && builder.appInstallListener != null) {
                builder.appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) fill);
            } else if (fill instanceof NativeContentAd && builder.contentListener != null) {
                builder.contentListener.onContentAdLoaded((NativeContentAd) fill);
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        /**
         * Drops the context and ad unit id, which the real builder uses to reach its ad unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Drops the options, so video and other native settings have no effect here.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
