/*
 * Builds one pager page per item from the online config, read once in the constructor. Each page
 * is a PagerItemFragment handed its item as a Serializable.
 */
package trends.beauty.art.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import trends.beauty.art.fragments.PagerItemFragment;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.OnlineConfigObject;

/**
 * The home collection: the config's ads collection when it is enabled and has more than 2 entries,
 * else its filters when more than 2, else no pages.
 */
public class EditorChoiceAdapter extends FragmentStatePagerAdapter {
    /**
     * Filled only in the constructor, so a config loaded later changes nothing here until a new
     * adapter is made.
     */
    private final List<Serializable> items = new ArrayList<>();

    public EditorChoiceAdapter(FragmentManager fm, Context context) {
        super(fm);
        OnlineConfigObject config = SingletonHelper.getInstance().getOnlineConfig();
        // Example: ads collection enabled with 2 entries falls through to filters; with 3 filters
        // those 3 become the pages, with 2 filters there are none.
        if (config.isAdsCollectionEnable() && config.getAdsCollection().size() > 2) {
            items.addAll(config.getAdsCollection());
        } else if (config.getResFilterObjects().size() > 2) {
            items.addAll(config.getResFilterObjects());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return PagerItemFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
