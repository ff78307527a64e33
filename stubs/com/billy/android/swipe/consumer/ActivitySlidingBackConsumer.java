// Stand-in for the SmartSwipe library, which no package registry here serves: only the members
// this app calls, written from its callers.
package com.billy.android.swipe.consumer;

import android.app.Activity;

import com.billy.android.swipe.SwipeConsumer;

/**
 * Swipe-back consumer for a screen of the given activity; what closing means is left to the
 * listeners.
 */
public class ActivitySlidingBackConsumer extends SwipeConsumer {

    private final Activity mActivity;

    public ActivitySlidingBackConsumer(Activity activity) {
        mActivity = activity;
    }
}
