// Stand-in for autoimageslider's SliderView (library not served): a ViewPager that turns its pages every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::slide;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInMillis = 2000;
    private boolean forth = true;

    public SliderView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as sliderScrollTimeInSec or sliderStartAutoCycle are ignored here,
     * though the library's SliderView reads them, so pages turn only after startAutoCycle is
     * called.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeInMillis = time * 1000;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInMillis);
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    private void slide() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int at = pager.getCurrentItem();
            int next;
            if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                if (at == count - 1) {
                    forth = false;
                } else if (at == 0) {
                    forth = true;
                }
                next = forth ? at + 1 : at - 1;
            } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                next = (at - 1 + count) % count;
            } else {
                next = (at + 1) % count;
            }
            pager.setCurrentItem(next, true);
        }
        handler.postDelayed(cycle, scrollTimeInMillis);
    }
}
