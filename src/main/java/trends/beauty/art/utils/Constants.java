/*
 * Holds app-wide static settings: switches for the shop's sections, a string key, and the ad
 * network names and the AdType enum that the ad widgets switch on.
 */
package trends.beauty.art.utils;

public class Constants {
    public static boolean FEATURE_SHOP_ENABLE = false;
    public static boolean FEATURE_SHOP_FRAME_ENABLE = true;
    /**
     * Copies FEATURE_SHOP_ENABLE once, when the class is initialized, so assigning that flag later
     * does not change this one.
     */
    public static boolean FEATURE_SHOP_OVERLAY_ENABLE = FEATURE_SHOP_ENABLE;
    public static boolean FEATURE_SHOP_PATTERN_ENABLE = true;
    public static boolean FEATURE_SHOP_STICKER_ENABLE = true;
    public static boolean FEATURE_SHOP_FILTER_ENABLE = true;

    public static String TBA_ONLINE_SAVED = "TBA_ONLINE_SAVED";

    public static class TBAOnlineConstants {
        public final static String AD_TYPE_DEFAULT = "default";
        public final static String AD_TYPE_FAN = "fan";
        public final static String AD_TYPE_ADMOB = "admob";

        public enum AdType {
            Default,
            FAN,
            AdMob,
            Banned
        }
    }
}
