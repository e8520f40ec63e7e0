package trends.beauty.art.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import trends.beauty.art.BuildConfig;
import trends.beauty.art.R;

public class AppHelper {
    /**
     * A share chooser with this app's store link.
     */
    public static void shareAppTo(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // E.g. the store web link followed by this app's package name.
        share.putExtra(Intent.EXTRA_TEXT, PlayStoresHelper.PLAY_WEB_APP + context.getPackageName());
        context.startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * An e-mail compose whose subject names the app and its version.
     */
    public static void sendFeedBack(Context context) {
        // "mailto:" with no address makes only e-mail apps answer.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + context.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        context.startActivity(mail);
    }
}
