package trends.beauty.art.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PlayStoresHelper {
    /**
     * The store page of an app is this prefix plus its id.
     */
    public static final String PLAY_WEB_APP = "https://play.google.com/store/apps/details?id=";

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The store app's page of an app, or its web page when no store app answers.
     */
    public static void openPlayApp(Context context, String appId) {
        // A market: link needs a store app, and opening it with none throws
        // ActivityNotFoundException.
        openInStore(context, "market://details?id=" + appId, PLAY_WEB_APP + appId);
    }

    /**
     * The store's search for a publisher's apps.
     */
    public static void openPlayStore(Context context, String publisher) {
        // Search for the publisher's apps, with the same web fallback.
        openInStore(context, "market://search?q=pub:" + publisher,
                "https://play.google.com/store/search?q=pub:" + publisher);
    }

    private static void openInStore(Context context, String marketUrl, String webUrl) {
        try {
            openUrl(context, marketUrl);
        } catch (ActivityNotFoundException e) {
            openUrl(context, webUrl);
        }
    }
}
