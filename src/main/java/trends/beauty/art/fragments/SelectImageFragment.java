/*
 * Shows a grid of the images found under the public Pictures and DCIM folders, with a tip line and
 * a Done button. In single mode a tap opens that photo in EditorActivity at once. Otherwise taps
 * toggle paths in a selection shared with the grid's adapter, which dims them, up to limitMax, and
 * Done sends every picked path. The setters change mode and limit but touch no views, so call
 * setTipText after them to refresh the tip, the Done button and the grid.
 */
package trends.beauty.art.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import trends.beauty.art.activities.EditorActivity;
import trends.beauty.art.adapter.ImageGridAdapter;
import trends.beauty.art.helpers.FileManagerHelper;

/**
 * The photo picker: lists the photos of the public Pictures and DCIM folders and hands the picked
 * ones to EditorActivity, one at once in single mode, else up to the limit with Done.
 */
public class SelectImageFragment extends Fragment {
    /**
     * Default limit, used unless scrapbook mode or setLimitMax replaces it.
     */
    public static final int MAX_COLLAGE = 9;
    public static final int MAX_SCRAPBOOK = 20;

    private boolean collageSingleMode;
    private boolean isScrapbook;
    private boolean isShape;
    private int limitMax = MAX_COLLAGE;
    /**
     * The adapter holds this same list, so changes show as dimming after notifyDataSetChanged;
     * paths keep the order they were picked in, which is the order sent to the editor.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private List<File> images = new ArrayList<>();
    private TextView tvTip;
    private Button btnDone;
    private GridView grid;

    public void setCollageSingleMode(boolean single) {
        collageSingleMode = single;
        // Clears picks, so switching mode does not carry photos over from the earlier one.
        selected.clear();
    }

    /**
     * Scrapbook takes up to MAX_SCRAPBOOK photos; the other modes set their limit after this.
     */
    public void setIsScrapbook(boolean scrapbook) {
        isScrapbook = scrapbook;
        // Overwrites any limit set earlier, so setLimitMax must come after this call to take
        // effect.
        limitMax = scrapbook ? MAX_SCRAPBOOK : MAX_COLLAGE;
    }

    /**
     * Marks a pick for a shape frame.
     */
    public void setIsShape(boolean shape) {
        isShape = shape;
    }

    public void setLimitMax(int limit) {
        // Not checked against the current picks: lowering the limit below the number already
        // picked keeps those picks, but no more can be added until enough are removed.
        limitMax = limit;
    }

    /**
     * Tells the user what to pick, and shows Done only when several photos may be picked.
     */
    public void setTipText() {
        // Before onCreateView the views do not exist, so this returns quietly; onCreateView calls
        // it again once they do.
        if (tvTip == null) return;
        tvTip.setText(collageSingleMode ? "Pick one photo" : "Pick up to " + limitMax + " photos");
        btnDone.setVisibility(collageSingleMode ? View.GONE : View.VISIBLE);
        ((ImageGridAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        LinearLayout bar = new LinearLayout(getContext());
        tvTip = new TextView(getContext());
        tvTip.setTextColor(Color.BLACK);
        bar.addView(tvTip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnDone = new Button(getContext());
        btnDone.setText("Done");
        btnDone.setOnClickListener(v -> done());
        bar.addView(btnDone);
        root.addView(bar);

        // Scanned once per view creation, so photos added later appear only when the view is
        // rebuilt; both folders' images are merged and sorted newest first.
        images = FileManagerHelper.listImages(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setAdapter(new ImageGridAdapter(images, selected, getResources().getDisplayMetrics().widthPixels / 3));
        // Resolves the tapped position against the same list the adapter shows.
        grid.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position).getPath()));
        root.addView(grid);
        setTipText();
        return root;
    }

    private void pick(String path) {
        // Every branch ends by notifying the adapter, so dimming follows the selection at once.
        if (collageSingleMode) {
            // Single mode leaves selected untouched and opens the editor straight away.
            startActivity(new Intent(getContext(), EditorActivity.class).putExtra("selected_image_path", path));
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < limitMax) {
            selected.add(path);
        } else {
            // Example: with limitMax 9 and 9 picked, tapping a tenth photo shows this toast, while
            // tapping one already picked still removes it.
            Toast.makeText(getContext(), "Up to " + limitMax + " photos", Toast.LENGTH_SHORT).show();
        }
        ((ImageGridAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    private void done() {
        if (selected.isEmpty()) {
            Toast.makeText(getContext(), "Pick a photo first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The selection is not cleared after sending, so coming back to the picker shows the same
        // photos still picked.
        startActivity(new Intent(getContext(), EditorActivity.class)
                .putExtra("selected_image_paths", selected.toArray(new String[0])));
    }

    /**
     * Removes the picker and hides its container.
     */
    public void onBackPressed() {
        ((View) getView().getParent()).setVisibility(View.GONE);
        // commitAllowingStateLoss lets the removal run even after state was saved, where commit
        // would throw; the removal may then be lost on restore.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
