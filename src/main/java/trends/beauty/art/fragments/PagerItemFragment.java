package trends.beauty.art.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import trends.beauty.art.R;
import trends.beauty.art.activities.MainActivity;
import trends.beauty.art.objects.AppAdObject;
import trends.beauty.art.objects.ResFilterObject;

/**
 * One page of the home pagers: a promoted app or a filter, shown by its image. A tap opens the
 * app as the custom home ad does, or the filter in the editor.
 */
public class PagerItemFragment extends Fragment {
    private static final String ARG_ITEM = "item";

    /**
     * Anything that is not an AppAdObject is later read as a ResFilterObject.
     */
    public static PagerItemFragment newInstance(java.io.Serializable item) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        PagerItemFragment fragment = new PagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object item = getArguments().getSerializable(ARG_ITEM);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Set first, so an item with an empty URL still shows the placeholder.
        image.setImageResource(R.drawable.bg_placeholder);
        String url = item instanceof AppAdObject ? ((AppAdObject) item).getFeatureUrl() : ((ResFilterObject) item).getImageUrl();
        // Skipped when empty because Picasso rejects an empty path.
        if (!url.isEmpty()) Picasso.with(getContext()).load(url).placeholder(R.drawable.bg_placeholder).into(image);
        image.setOnClickListener(v -> {
            // The host activity must be MainActivity.
            MainActivity main = (MainActivity) getActivity();
            if (item instanceof AppAdObject) main.setHomePageAction((AppAdObject) item);
            else main.filterEditor("filters/" + ((ResFilterObject) item).getName());
        });
        return image;
    }
}
