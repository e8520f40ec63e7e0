/*
 * File helpers for temporary files in the app cache and for recursive scans of folders for images.
 */
package trends.beauty.art.helpers;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import trends.beauty.art.MainBaseApplication;

public class FileManagerHelper {
    /**
     * A new temporary file for a crop's output.
     */
    public static Uri getUriTempFile() throws IOException {
        // createTempFile puts a generated part between prefix and suffix, so each call gives a
        // distinct file in the cache directory; deleting it is up to the caller.
        return Uri.fromFile(File.createTempFile("crop", ".jpg", MainBaseApplication.getInstance().getCacheDir()));
    }

    /**
     * The image files under the folders, newest first.
     */
    public static List<File> listImages(File... dirs) {
        List<File> images = new ArrayList<>();
        for (File dir : dirs) collectImages(dir, images);
        // Larger lastModified first, so the newest file comes first.
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return images;
    }

    private static void collectImages(File dir, List<File> images) {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing or unreadable folder, which is then skipped.
        if (files == null) return;
        // Recurses into subfolders and keeps files by extension, the text after the last dot in
        // lower case: "A.JPG" matches, and a name with no dot is tested whole.
        for (File file : files) {
            if (file.isDirectory()) collectImages(file, images);
            else if (Arrays.asList("jpg", "jpeg", "png", "webp").contains(
                    file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase())) images.add(file);
        }
    }
}
