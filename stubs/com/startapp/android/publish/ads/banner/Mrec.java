// Stand-in for the StartApp SDK (an ad service, not rebuilt): a medium-rectangle banner, answered as Banner is.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;

public class Mrec extends Banner {
    public Mrec(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
