/*
 * Decodes the photo named by the selectedImagePath extra, halved until neither side exceeds
 * MAX_SIZE (default 1500), and shows it twice side by side, the second copy flipped horizontally.
 */
package trends.beauty.art.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import trends.beauty.art.bitmap.BitmapResizer;

/**
 * Shows the photo at selectedImagePath, decoded within MAX_SIZE, beside its left-right mirror.
 */
public class MirrorImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapResizer.decodeFile(new File(getIntent().getStringExtra("selectedImagePath")),
                getIntent().getIntExtra("MAX_SIZE", 1500));
        LinearLayout row = new LinearLayout(this);
        // A scaleX of -1 mirrors the view about its center without copying pixels; both views
        // share one Bitmap.
        for (float scaleX : new float[]{1f, -1f}) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(photo);
            image.setScaleX(scaleX);
            // Zero width with weight 1 gives each copy half of the row.
            row.addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(row);
    }
}
