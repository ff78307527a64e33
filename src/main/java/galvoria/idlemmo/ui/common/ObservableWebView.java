/*
 * Extends WebView so that other code can follow scrolling. onScrollChanged, which the view calls
 * whenever its scroll position changes, is forwarded to one optional callback. The callback
 * receives the new and the previous horizontal and vertical offsets, in pixels.
 */
package galvoria.idlemmo.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports each scroll of its page to a callback.
 */
public class ObservableWebView extends WebView {

    /**
     * Null until set, and then scroll changes are not reported.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The super call runs WebView's own handling first; the callback runs afterwards and only
        // if one is set.
        if (mOnScrollChangedCallback != null) mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        // Only one callback is kept: setting another replaces it, and null turns reporting off.
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
