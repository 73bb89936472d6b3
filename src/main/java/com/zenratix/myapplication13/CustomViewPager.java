/*
 * A ViewPager whose swipe gestures can be switched off. While the flag is set, both touch hooks
 * return false without calling the superclass, so touches are neither intercepted nor handled, and
 * pages change only through setCurrentItem.
 */
package com.zenratix.myapplication13;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private Boolean disable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disable)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (disable)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    /**
     * This takes effect on the next touch event. The value must not be null, because both touch
     * hooks unbox it.
     */
    public void disableSwipe(Boolean bool) {
        this.disable = bool;
    }
}
