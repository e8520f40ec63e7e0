// Stand-in for Facebook Audience Network (an ad service, not rebuilt): the AdChoices mark of a native ad, a plain FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        // The ad and the expandable flag are ignored, and no AdChoices icon is drawn.
        super(context);
    }
}
