// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a native ad's video; the stand-in's ads have none.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
