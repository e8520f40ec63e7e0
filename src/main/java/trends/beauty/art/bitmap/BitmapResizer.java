package trends.beauty.art.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.File;

public class BitmapResizer {
    /**
     * The size the image decodes to when halved until no side exceeds maxSize; x is -1 when the
     * file holds no readable image.
     */
    public static Point decodeFileSize(File file, int maxSize) {
        BitmapFactory.Options options = boundsWithin(file, maxSize);
        // outWidth stays at 0 or below when the bounds cannot be read.
        if (options.outWidth <= 0) return new Point(-1, -1);
        // E.g. 4000x3000 with maxSize 1500 needs sample 4 and gives 1000x750.
        return new Point(options.outWidth / options.inSampleSize, options.outHeight / options.inSampleSize);
    }

    /**
     * The image decoded at the size decodeFileSize gives, or null.
     */
    public static Bitmap decodeFile(File file, int maxSize) {
        BitmapFactory.Options options = boundsWithin(file, maxSize);
        // Turned off so this pass decodes pixels, not just bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static BitmapFactory.Options boundsWithin(File file, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size so it stays a power of two. Sizes are checked by integer
        // division, e.g. 3001/2 = 1500 passes 1500.
        while (options.outWidth / options.inSampleSize > maxSize || options.outHeight / options.inSampleSize > maxSize)
            options.inSampleSize *= 2;
        return options;
    }
}
