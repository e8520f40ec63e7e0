package trends.beauty.art.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the side pages of a pager, the more the farther they are from the centre.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public CustPagerTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Clamped, so pages more than one page away stay at MIN_SCALE and MIN_ALPHA. At 0.5, scale
        // is 0.925 and alpha is 0.75.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
