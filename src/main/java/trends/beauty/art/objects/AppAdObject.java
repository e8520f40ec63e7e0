/*
 * Holds one promoted app's strings, copied from a JSON object at construction and never changed
 * afterwards; being Serializable, it can be put into an Intent or Bundle extra.
 */
package trends.beauty.art.objects;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An app the config promotes: a promotion page, an ads collection entry or the custom home ad.
 * A missing value reads as "".
 */
public class AppAdObject implements Serializable {
    private final String appId;
    private final String link;
    private final String appName;
    private final String appUrl;
    private final String featureUrl;
    private final String iconUrl;
    private final String description;

    /**
     * Every key is read with optString, so an absent key gives "" and a number or boolean value
     * arrives as its text, for example 5 as "5".
     */
    public AppAdObject(JSONObject json) {
        appId = json.optString("app_id");
        link = json.optString("link");
        appName = json.optString("app_name");
        appUrl = json.optString("app_url");
        featureUrl = json.optString("feature_url");
        iconUrl = json.optString("icon_url");
        description = json.optString("description");
    }

    public String getAppId() {
        return appId;
    }

    public String getLink() {
        return link;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }
}
