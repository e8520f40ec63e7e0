/*
 * Builds a vertical, scrolling column of photos from intent extras, each loaded by Picasso at the
 * screen width. The array extra wins over the single-path extra; with neither, the screen is an
 * empty scroll view.
 */
package trends.beauty.art.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows the photo (selected_image_path) or photos (selected_image_paths) it is handed.
 */
public class EditorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] paths = getIntent().getStringArrayExtra("selected_image_paths");
        String path = getIntent().getStringExtra("selected_image_path");
        // Example: only selected_image_path "a.jpg" gives {"a.jpg"}; neither extra gives an empty
        // array, so no images are added.
        if (paths == null) paths = path == null ? new String[0] : new String[]{path};
        LinearLayout photos = new LinearLayout(this);
        photos.setOrientation(LinearLayout.VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        for (String photo : paths) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            // A height of 0 in resize lets Picasso keep the aspect ratio, so a 4000x3000 photo on
            // a 1080-pixel-wide screen loads as 1080x810.
            Picasso.with(this).load(new File(photo)).resize(width, 0).into(image);
            photos.addView(image);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(photos);
        setContentView(scroll);
    }
}
