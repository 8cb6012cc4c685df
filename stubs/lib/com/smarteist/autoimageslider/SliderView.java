/*
 * Stand-in for autoimageslider's SliderView (not served): shows the adapter's pages one at a
 * time; once auto cycling starts it turns to the next page every scroll time, to the right, to
 * the left, or back and forth. It draws no page indicator.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    private static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private SliderViewAdapter<?> adapter;
    private int scrollTimeInSec = 2;
    private int autoCycleDirection;
    private boolean movingLeft;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int current = pager.getCurrentItem();
                if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                    if (current == 0) {
                        movingLeft = false;
                    } else if (current == count - 1) {
                        movingLeft = true;
                    }
                } else {
                    movingLeft = autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT;
                }
                pager.setCurrentItem(((movingLeft ? current - 1 : current + 1) + count) % count, true);
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /**
     * The animation is ignored in this stub, unlike autoimageslider, which sets the pager's page
     * transformer to match it.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeInSec = time;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
