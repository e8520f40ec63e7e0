/*
 * Adapter for a grid of square image cells of a fixed pixel size, loaded by Picasso from files
 * with a placeholder. Both lists are held by reference. A caller that changes them and then calls
 * notifyDataSetChanged sees the new state.
 */
package trends.beauty.art.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import trends.beauty.art.R;

/**
 * Square thumbnails of photo files; the ones whose paths are in `selected` are dimmed.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final List<File> images;
    /**
     * Matched against each file's getPath, so entries must be paths in the same form as the
     * files'.
     */
    private final List<String> selected;
    private final int size;

    public ImageGridAdapter(List<File> images, List<String> selected, int size) {
        this.images = images;
        this.selected = selected;
        this.size = size;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public File getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled ImageView when one is given; Picasso cancels any earlier load into the
        // same view.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Alpha is reset on every bind, so a recycled view never keeps the dimming of its previous
        // item.
        view.setAlpha(selected.contains(getItem(position).getPath()) ? 0.4f : 1f);
        Picasso.with(parent.getContext()).load(getItem(position)).placeholder(R.drawable.bg_placeholder)
                .resize(size, size).centerCrop().into(view);
        return view;
    }
}
