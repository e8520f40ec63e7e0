// Stand-in for Facebook Audience Network (an ad service, not rebuilt): every load answers no fill on the main looper
// unless a test called fillNextLoad first.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdSettings {
    private static String[] sNextFill;

    /** Test hook: the next load fills; a native ad shows the texts (advertiser, social context, body, call to action). */
    public static void fillNextLoad(String... nativeTexts) {
        sNextFill = nativeTexts;
    }

    static void answer(Ad ad, AdListener listener, Consumer<String[]> onFill) {
        String[] fill = sNextFill;
        // A fill serves only the next load, of any ad.
        sNextFill = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) onFill.accept(fill);
            else if (listener != null) listener.onError(ad, AdError.NO_FILL);
        });
    }
}
