/*
 * Supplies the web view tabs presenter as WebViewTabsMvpPresenter. get() resolves a concrete
 * WebViewTabsPresenter from its provider and hands it to
 * ActivityModule.provideWebViewTabsPresenter, returning the result only after a non-null check.
 * The static provideWebViewTabsPresenter performs that last step and can be called directly with a
 * resolved presenter.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.webview.tabs.WebViewTabsMvpPresenter;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsMvpView;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebViewTabsPresenterFactory implements Factory<WebViewTabsMvpPresenter<WebViewTabsMvpView>> {
  private final ActivityModule module;

  /**
   * Queried once per get(). This class keeps no reference to the presenter it returns.
   */
  private final Provider<WebViewTabsPresenter<WebViewTabsMvpView>> presenterProvider;

  public ActivityModule_ProvideWebViewTabsPresenterFactory(ActivityModule module,
      Provider<WebViewTabsPresenter<WebViewTabsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewTabsMvpPresenter<WebViewTabsMvpView> get() {
    return provideWebViewTabsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWebViewTabsPresenterFactory create(ActivityModule module,
      Provider<WebViewTabsPresenter<WebViewTabsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWebViewTabsPresenterFactory(module, presenterProvider);
  }

  public static WebViewTabsMvpPresenter<WebViewTabsMvpView> provideWebViewTabsPresenter(
      ActivityModule instance, WebViewTabsPresenter<WebViewTabsMvpView> presenter) {
    // NullPointerException is thrown when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewTabsPresenter(presenter));
  }
}
