// Stand-in for Facebook Audience Network (an ad service, not rebuilt): a banner view, a plain FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdSettings.answer(this, listener, fill -> listener.onAdLoaded(this));
    }

    /** Releases the ad: its listener is dropped. */
    public void destroy() {
        listener = null;
    }
}
