// Stand-in for Facebook Audience Network (an ad service, not rebuilt): the size of a banner.
package com.facebook.ads;

/**
 * An enum here. The SDK's AdSize is a class carrying sizes.
 */
public enum AdSize {
    BANNER_HEIGHT_50, RECTANGLE_HEIGHT_250
}
