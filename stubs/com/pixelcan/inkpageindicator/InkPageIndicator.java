// Stand-in for the InkPageIndicator library (not served): a dot a page of the ViewPager it
// follows, the current page's dot filled.
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class InkPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot = 4 * getResources().getDisplayMetrics().density;
    private ViewPager viewPager;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and size are fixed, and the attributes are not read, unlike the library, whose
        // dots are styled from attributes.
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(dot / 2);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Only redraws on a page change, with none of the ink animation the library draws between
        // dots.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (dot * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float x = (getWidth() - (count * 3 - 1) * dot) / 2 + dot;
        for (int i = 0; i < count; i++, x += 3 * dot) {
            paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, getHeight() / 2f, dot - paint.getStrokeWidth() / 2, paint);
        }
    }
}
