/*
 * Turns the config text into one snapshot of ad settings, promotion and collection lists, filter
 * entries and the home-page app, which SingletonHelper holds as the current config. The
 * no-argument constructor builds the defaults from an empty object. The String constructor parses
 * the text first and throws JSONException, before any field is set, when the text is not a JSON
 * object. Both lead into the private constructor, which reads each key with opt methods, so no key
 * is required. loadedOnline is stored unchanged and returned by isLoadOnlineConfigSuccessful.
 */
package trends.beauty.art.objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import trends.beauty.art.BuildConfig;
import trends.beauty.art.utils.Constants.TBAOnlineConstants;
import trends.beauty.art.utils.Constants.TBAOnlineConstants.AdType;

/**
 * The online config, read from one flat JSON object (see README). Missing keys keep the defaults:
 * StartApp and ad ids from BuildConfig, ad types Default, no lists.
 */
public class OnlineConfigObject {
    private final boolean startAppEnable;
    private final IdAdObject idAdObject;
    private final AdType mainAdType;
    private final AdType homePageAdType;
    private final List<AppAdObject> listPromotion = new ArrayList<>();
    private final boolean adsCollectionEnable;
    private final List<AppAdObject> adsCollection = new ArrayList<>();
    private final List<ResFilterObject> resFilterObjects = new ArrayList<>();
    private final AppAdObject homePageAppAdObject;
    private final boolean showAdLabel;
    private final boolean loadOnlineConfigSuccessful;

    /**
     * The defaults, kept until a config is loaded.
     */
    public OnlineConfigObject() {
        // With an empty object every opt call falls back: BuildConfig's StartApp flag and ad ids,
        // Default ad types, empty lists, no home-page app, the ad label shown and
        // loadOnlineConfigSuccessful false.
        this(new JSONObject(), false);
    }

    public OnlineConfigObject(String json, boolean loadedOnline) throws JSONException {
        this(new JSONObject(json), loadedOnline);
    }

    private OnlineConfigObject(JSONObject json, boolean loadedOnline) {
        startAppEnable = json.optBoolean("start_app_enable", BuildConfig.ADS_SA_ENABLE);
        // The ad ids sit at the top level rather than under a nested key, so the whole object is
        // passed on.
        idAdObject = new IdAdObject(json);
        // Passing null as the fallback sends a missing key to parseAdType as null, which maps to
        // Default whatever the constants hold.
        mainAdType = parseAdType(json.optString("main_ad_type", null));
        homePageAdType = parseAdType(json.optString("home_page_ad_type", null));
        JSONArray promotions = json.optJSONArray("promotions");
        // The null check in the loop condition turns a missing or non-array value into an empty
        // list; entries keep the array's order.
        for (int i = 0; promotions != null && i < promotions.length(); i++)
            listPromotion.add(new AppAdObject(promotions.optJSONObject(i)));
        // Unlike show_ad_label, this flag is false when absent.
        adsCollectionEnable = json.optBoolean("ads_collection_enable");
        JSONArray collection = json.optJSONArray("ads_collection");
        for (int i = 0; collection != null && i < collection.length(); i++)
            adsCollection.add(new AppAdObject(collection.optJSONObject(i)));
        JSONArray filters = json.optJSONArray("filters");
        for (int i = 0; filters != null && i < filters.length(); i++)
            resFilterObjects.add(new ResFilterObject(filters.optJSONObject(i)));
        JSONObject homePage = json.optJSONObject("home_page_app");
        // Unlike the lists, a missing home-page app stays null, so readers must check for null
        // before using it.
        homePageAppAdObject = homePage == null ? null : new AppAdObject(homePage);
        showAdLabel = json.optBoolean("show_ad_label", true);
        loadOnlineConfigSuccessful = loadedOnline;
    }

    /**
     * A missing value is Default; a value that names no network bans the ads.
     */
    public static AdType parseAdType(String value) {
        // Matching uses exact String.equals, so a value that differs from a constant only in case
        // falls through to Banned.
        if (value == null || TBAOnlineConstants.AD_TYPE_DEFAULT.equals(value)) return AdType.Default;
        if (TBAOnlineConstants.AD_TYPE_ADMOB.equals(value)) return AdType.AdMob;
        if (TBAOnlineConstants.AD_TYPE_FAN.equals(value)) return AdType.FAN;
        return AdType.Banned;
    }

    public boolean getStartAppEnable() {
        return startAppEnable;
    }

    public IdAdObject getIdAdObject() {
        return idAdObject;
    }

    public AdType getMainAdType() {
        return mainAdType;
    }

    public AdType getHomePageAdType() {
        return homePageAdType;
    }

    /**
     * Returns the backing list itself, so every reader of this config shares the same instance.
     */
    public List<AppAdObject> getListPromotion() {
        return listPromotion;
    }

    public boolean isAdsCollectionEnable() {
        return adsCollectionEnable;
    }

    public List<AppAdObject> getAdsCollection() {
        return adsCollection;
    }

    public List<ResFilterObject> getResFilterObjects() {
        return resFilterObjects;
    }

    public AppAdObject getHomePageAppAdObject() {
        return homePageAppAdObject;
    }

    public boolean isShowAdLabel() {
        return showAdLabel;
    }

    public boolean isLoadOnlineConfigSuccessful() {
        return loadOnlineConfigSuccessful;
    }
}
