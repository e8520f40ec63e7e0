// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load request. Every load answers no fill on
// the main looper unless a test called fillNextLoad first.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static Object sNextFill;

    /** Test hook: the next load fills, a native load with the given ad. */
    public static void fillNextLoad(Object ad) {
        sNextFill = ad;
    }

    /** Answers a load on the main looper: the fill if one was set, else no fill to the listener. */
    static void answer(AdListener listener, Consumer<Object> onFill) {
        Object fill = sNextFill;
        sNextFill = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) onFill.accept(fill);
            else if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
