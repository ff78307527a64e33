/*
 * Binds SeparateActivity's four view fields to views under a root: the constructor looks up and
 * casts each id, and unbind nulls the same fields and forgets the activity.
 * Utils.findRequiredViewAsType throws, naming the field, when an id is missing or has another
 * type. The one-argument form uses the window's decor view as root, so it needs setContentView to
 * have run first.
 */
package galvoria.idlemmo.ui.separate;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvoria.idlemmo.R;

public class SeparateActivity_ViewBinding implements Unbinder {
  private SeparateActivity target;

  public SeparateActivity_ViewBinding(SeparateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeparateActivity_ViewBinding(SeparateActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'loadingBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeparateActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.loadingBar = null;
  }
}
