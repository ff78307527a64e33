// Stand-in for the SmartSwipe library, which no package registry here serves: only the members
// this app calls, written from its callers.
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the wrapped view and hands its touches to the consumers; once a consumer tracks a drag
 * the rest of that drag goes to the consumer instead of the wrapped view.
 */
public class SmartSwipeWrapper extends FrameLayout {

    private final List<SwipeConsumer> mConsumers = new ArrayList<>();

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumer.attach(this);
        mConsumers.add(consumer);
        return consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean tracking = false;
        for (SwipeConsumer consumer : mConsumers) tracking |= consumer.onTouch(event);
        // The wrapped view keeps the touch down, so a tap on the edge still reaches it.
        return tracking && event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean tracking = false;
        for (SwipeConsumer consumer : mConsumers) tracking |= consumer.onTouch(event);
        return tracking || super.onTouchEvent(event);
    }
}
