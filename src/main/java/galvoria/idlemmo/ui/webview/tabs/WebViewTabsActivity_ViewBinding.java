/*
 * Looks up the tabs screen's toolbar, tab strip and ViewPager2 by id under a root view, stores
 * them on the activity, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content view has to be set first.
 */
package galvoria.idlemmo.ui.webview.tabs;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import galvoria.idlemmo.R;

/**
 * Binds the tabs screen's views by id and clears them on unbind.
 */
public class WebViewTabsActivity_ViewBinding implements Unbinder {
  private WebViewTabsActivity target;

  public WebViewTabsActivity_ViewBinding(WebViewTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewTabsActivity_ViewBinding(WebViewTabsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    WebViewTabsActivity target = this.target;
    // target is nulled by the first unbind, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
