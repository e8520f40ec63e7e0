/*
 * One page per promotion in the online config, each a PagerItemFragment of that AppAdObject.
 */
package trends.beauty.art.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import trends.beauty.art.fragments.PagerItemFragment;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.AppAdObject;

/**
 * The config's promotions, a page each.
 */
public class PromotionAdapter extends FragmentStatePagerAdapter {
    /**
     * Read once when the adapter is created, so promotions loaded later need a new adapter; public
     * so callers can read the same entries the pages show.
     */
    public final List<AppAdObject> list = SingletonHelper.getInstance().getOnlineConfig().getListPromotion();

    public PromotionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PagerItemFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
