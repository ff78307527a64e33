// Stand-in for the SmartSwipe library, which no package registry here serves: only the members
// this app calls, written from its callers.
package com.billy.android.swipe;

import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a view so that swipe consumers can watch the drags made on it.
 */
public final class SmartSwipe {

    private SmartSwipe() {
    }

    /**
     * The view must not have a parent yet; the returned wrapper takes its place.
     */
    public static SmartSwipeWrapper wrap(View view) {
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }
}
