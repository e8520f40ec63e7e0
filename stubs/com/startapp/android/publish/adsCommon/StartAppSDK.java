// Stand-in for the StartApp SDK (an ad service, not rebuilt): the SDK's start; it keeps the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String sAppId;

    public static void init(Context context, String appId, boolean returnAds) {
        sAppId = appId;
    }
}
