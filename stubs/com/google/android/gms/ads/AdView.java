// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a banner view, a plain FrameLayout.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads without a size or unit id here. Google Mobile Ads throws instead.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(false, listener, fill -> listener.onAdLoaded());
    }

    /** Releases the ad: its listener is dropped. */
    public void destroy() {
        listener = null;
    }
}
