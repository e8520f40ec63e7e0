/*
 * Checks that a crop result names a decodable image, records its file path and then notifies the
 * listener. Callers set the listener before calling getImageFromIntent; the listener runs on the
 * calling thread only after selectedImagePath is set, so it can read the path at once.
 */
package trends.beauty.art.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes the photo that a crop returned and tells its listener.
 */
public class ImageLoader {
    public interface ImageLoadedListener {
        void onImageLoaded();
    }

    private final Context context;
    private ImageLoadedListener listener;
    public String selectedImagePath;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void setListener(ImageLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the crop's output file; throws when the result holds no readable image.
     */
    public void getImageFromIntent(Intent data) throws IOException {
        Uri output = UCrop.getOutput(data);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is read, so no pixel memory is allocated; the size lands in
        // options.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(output)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // BitmapFactory leaves outWidth at -1 when the stream cannot be decoded, so non-image data
        // ends here before any path is stored.
        if (options.outWidth <= 0) throw new FileNotFoundException("No image in " + output);
        selectedImagePath = output.getPath();
        if (listener != null) listener.onImageLoaded();
    }
}
