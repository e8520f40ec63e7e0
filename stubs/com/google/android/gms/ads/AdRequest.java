// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load request. Every load answers no fill on
// the main looper unless a test called fillNextLoad first.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static Object sNextFill;

    /**
     * Test hook: the next load of that kind fills: a native load with the given NativeAd, a banner
     * or interstitial load with any other value.
     */
    public static void fillNextLoad(Object ad) {
        sNextFill = ad;
    }

    /** Answers a load on the main looper: the fill if one of its kind was set, else no fill. */
    static void answer(boolean nativeLoad, AdListener listener, Consumer<Object> onFill) {
        Object fill = sNextFill instanceof NativeAd == nativeLoad ? sNextFill : null;
        if (fill != null) sNextFill = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) onFill.accept(fill);
            else if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        });
    }

    public static class Builder {
        /**
         * Ignored here. Google Mobile Ads serves test ads to the listed device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
