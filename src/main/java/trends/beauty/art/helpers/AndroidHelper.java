/*
 * Screen and file helpers: pixel values from the display metrics, the public saved-photo folder,
 * and new file Uris inside that folder.
 */
package trends.beauty.art.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import trends.beauty.art.BuildConfig;

public class AndroidHelper {
    /**
     * The only type getOutputMediaFileUri accepts.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;

    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Example: 16 dp at density 2.75 gives 44 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The app's folder of saved photos: Pictures/BuildConfig.PHOTO_PATH_SAVED_PHOTO.
     */
    public static File getSavedPhotoDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                BuildConfig.PHOTO_PATH_SAVED_PHOTO);
    }

    /**
     * A new, time-stamped file in the saved photo folder; only images (MEDIA_TYPE_IMAGE) are made.
     */
    public static Uri getOutputMediaFileUri(int type) {
        // Any other type returns null, so callers must check for it.
        if (type != MEDIA_TYPE_IMAGE) return null;
        File dir = getSavedPhotoDir();
        // The result of mkdirs is not checked; if the folder cannot be made, the Uri still points
        // into it.
        dir.mkdirs();
        // The US locale keeps the digits ASCII whatever the device language.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return Uri.fromFile(new File(dir, "IMG_" + stamp + ".jpg"));
    }
}
