// Stand-in for Facebook Audience Network (an ad service, not rebuilt): an ad that a listener hears of.
package com.facebook.ads;

public interface Ad {
    /**
     * The SDK's Ad also declares destroy and more; this stub declares only loadAd.
     */
    void loadAd();
}
