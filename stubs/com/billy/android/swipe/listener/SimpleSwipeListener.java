// Stand-in for the SmartSwipe library, which no package registry here serves: only the members
// this app calls, written from its callers.
package com.billy.android.swipe.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

/**
 * Swipe listener whose callbacks do nothing until overridden.
 */
public class SimpleSwipeListener {

    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
    }
}
