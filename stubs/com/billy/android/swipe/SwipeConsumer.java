// Stand-in for the SmartSwipe library, which no package registry here serves: only the members
// this app calls, written from its callers.
package com.billy.android.swipe;

import android.view.MotionEvent;

import com.billy.android.swipe.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Detects a drag that starts within the edge size of an enabled edge and moves inward past the
 * wrapper's width times the sensitivity, then tells its listeners the swipe opened.
 */
public class SwipeConsumer {

    public static final int DIRECTION_LEFT = 1;

    private final List<SimpleSwipeListener> mListeners = new ArrayList<>();
    private SmartSwipeWrapper mWrapper;
    private int mDirections;
    private int mEdgeSize;
    private float mSensitivity = 0.3f;
    private boolean mTracking;
    private float mDownX;

    void attach(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    public SwipeConsumer enableDirection(int direction) {
        mDirections |= direction;
        return this;
    }

    /**
     * Width in pixels of the edge strip where a drag may start.
     */
    public SwipeConsumer setEdgeSize(int edgeSize) {
        mEdgeSize = edgeSize;
        return this;
    }

    /**
     * Share of the wrapper's width that a drag has to cover to open.
     */
    public SwipeConsumer setSensitivity(float sensitivity) {
        mSensitivity = sensitivity;
        return this;
    }

    public SwipeConsumer addListener(SimpleSwipeListener listener) {
        mListeners.add(listener);
        return this;
    }

    public SmartSwipeWrapper getWrapper() {
        return mWrapper;
    }

    /**
     * Returns whether this consumer is tracking a drag after the event.
     */
    boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mTracking = (mDirections & DIRECTION_LEFT) != 0 && mDownX <= mEdgeSize;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && event.getX() - mDownX >= mWrapper.getWidth() * mSensitivity) {
                    mTracking = false;
                    for (SimpleSwipeListener listener : new ArrayList<>(mListeners)) {
                        listener.onSwipeOpened(mWrapper, this, DIRECTION_LEFT);
                    }
                    return true;
                }
                break;
            default:
                mTracking = false;
        }
        return mTracking;
    }
}
