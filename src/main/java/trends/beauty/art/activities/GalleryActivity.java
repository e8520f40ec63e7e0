/*
 * Lists the image files under the app's saved photo folder and its subfolders in a three-column
 * grid, or shows one line of text when there are none. A tap passes that file's path to
 * EditorActivity as selected_image_path.
 */
package trends.beauty.art.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import trends.beauty.art.adapter.ImageGridAdapter;
import trends.beauty.art.helpers.AndroidHelper;
import trends.beauty.art.helpers.FileManagerHelper;

/**
 * The photos the app saved, newest first; a tap opens one in the editor.
 */
public class GalleryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> photos = FileManagerHelper.listImages(AndroidHelper.getSavedPhotoDir());
        if (photos.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No saved photos yet");
            setContentView(empty);
            return;
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // An empty selection list means no thumbnail is dimmed; each cell is a third of the screen
        // width, e.g. 360 pixels on a 1080-pixel screen.
        grid.setAdapter(new ImageGridAdapter(photos, new ArrayList<>(), getResources().getDisplayMetrics().widthPixels / 3));
        // position indexes the same list the adapter shows, so it matches the tapped cell.
        grid.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, EditorActivity.class)
                .putExtra("selected_image_path", photos.get(position).getPath())));
        setContentView(grid);
    }
}
