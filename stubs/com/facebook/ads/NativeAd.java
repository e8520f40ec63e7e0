// Stand-in for Facebook Audience Network (an ad service, not rebuilt): a native ad whose texts are those a test
// handed to AdSettings.fillNextLoad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private String[] texts = new String[0];
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdSettings.answer(this, listener, fill -> {
            texts = fill;
            listener.onAdLoaded(this);
        });
    }

    /**
     * Fetches nothing: it only posts onMediaDownloaded to the main looper, where the Audience
     * Network downloads the ad's media first.
     */
    public void downloadMedia() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onMediaDownloaded(this));
    }

    private String text(int index) {
        return index < texts.length ? texts[index] : "";
    }

    public String getAdvertiserName() {
        return text(0);
    }

    public String getAdSocialContext() {
        return text(1);
    }

    public String getAdBodyText() {
        return text(2);
    }

    public String getAdCallToAction() {
        return text(3);
    }

    public boolean hasCallToAction() {
        return !getAdCallToAction().isEmpty();
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdIcon() {
        return null;
    }

    /**
     * Only keeps the view; unlike the Audience Network, it wires no clicks or impressions to it.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }
}
