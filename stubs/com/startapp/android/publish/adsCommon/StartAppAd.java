// Stand-in for the StartApp SDK (an ad service, not rebuilt): full-screen ads; the splash ad is never shown.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
