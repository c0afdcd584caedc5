/*
 * Turns a ViewPager into one that tells a listener when the user drags past its first or last
 * page. The touch interception hook records where a drag began and checks it against edge zones
 * sized from a stored screen width. On movement it calls one of the two notify methods. Setting
 * disableScroll skips all of this.
 */
package com.dralevan.SecondStage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.AppUtils;
import unnamed.StringIds;

public class CustomViewPager extends ViewPager {
    public String layout;
    /**
     * Holds the x of the last ACTION_DOWN when it fell in an edge zone; otherwise it holds -1,
     * which marks the drag as one that cannot swipe out.
     */
    public float mStartDragX;
    public OnSwipeOutListener mListener;
    public boolean disableScroll = false;

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        mListener = listener;
    }

    public final void notifyStartSwipeOut() {
        if (mListener != null) {
            mListener.onStartSwipeOut();
        }
    }

    public final void notifyEndSwipeOut() {
        if (mListener != null) {
            mListener.onEndSwipeOut();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        SharedPreferences prefs = getContext().getSharedPreferences(
                getContext().getString(StringIds.KEY), Context.MODE_PRIVATE);
        if (disableScroll) {
            // Returning false here skips both the edge tracking and the base class's interception
            // for every event.
            return false;
        }

        final float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With the default width of 720, the zones are x below 216 and x above 504, so a
                // press at x = 360 stores -1.
                AppUtils.log("onInterceptTouchEvent", "ACTION_DOWN");
                // Only drags starting near the left or right edge can swipe out
                if (x < prefs.getInt("screenWidth", 720) * .3) {
                    mStartDragX = x;
                } else if (x > prefs.getInt("screenWidth", 720) * .7) {
                    mStartDragX = x;
                } else {
                    mStartDragX = -1;
                }
                AppUtils.log("mStartDragX", mStartDragX + "");
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began outside the edge zones is never intercepted while it moves.
                if (mStartDragX == -1) {
                    return false;
                } else if (mStartDragX < x && getCurrentItem() == 0) {
                    notifyStartSwipeOut();
                } else if (mStartDragX > x && getCurrentItem() == getAdapter().getCount() - 1) {
                    notifyEndSwipeOut();
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public interface OnSwipeOutListener {
        void onEndSwipeOut();
        void onStartSwipeOut();
    }
}
