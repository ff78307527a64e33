/*
 * Fills a WebViewTabsActivity's presenter and pager adapter fields. injectMembers asks each
 * provider for one value per call and passes it to the matching static setter, which writes the
 * field directly, so those activity fields cannot be private. create and the constructor only
 * store the two providers.
 */
package galvoria.idlemmo.ui.webview.tabs;

import dagger.MembersInjector;

import galvoria.idlemmo.ui.adapters.WebViewPagerAdapter;

import javax.inject.Provider;

/**
 * Sets WebViewTabsActivity's injected presenter and pager adapter from their providers.
 */
public final class WebViewTabsActivity_MembersInjector implements MembersInjector<WebViewTabsActivity> {
  private final Provider<WebViewTabsPresenter<WebViewTabsMvpView>> mPresenterProvider;

  private final Provider<WebViewPagerAdapter> adapterProvider;

  public WebViewTabsActivity_MembersInjector(
      Provider<WebViewTabsPresenter<WebViewTabsMvpView>> mPresenterProvider,
      Provider<WebViewPagerAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WebViewTabsActivity> create(
      Provider<WebViewTabsPresenter<WebViewTabsMvpView>> mPresenterProvider,
      Provider<WebViewPagerAdapter> adapterProvider) {
    return new WebViewTabsActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WebViewTabsActivity instance) {
    // The presenter is set before the adapter, and each get() returns a new or a shared instance
    // as the provider's binding decides.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMPresenter(WebViewTabsActivity instance,
      WebViewTabsPresenter<WebViewTabsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAdapter(WebViewTabsActivity instance, WebViewPagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
