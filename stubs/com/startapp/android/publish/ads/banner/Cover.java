// Stand-in for the StartApp SDK (an ad service, not rebuilt): a cover banner, answered as Banner is.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;

public class Cover extends Banner {
    public Cover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
