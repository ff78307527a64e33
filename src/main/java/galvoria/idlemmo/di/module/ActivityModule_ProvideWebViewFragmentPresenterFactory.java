/*
 * Supplies the web view fragment presenter under WebViewFragmentMvpPresenter. get() asks the
 * provider for a concrete WebViewFragmentPresenter, passes it to
 * ActivityModule.provideWebViewFragmentPresenter and returns the null-checked result. The
 * constructor and create() only store the module and provider, so no presenter is obtained until
 * get() runs.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.webview.WebViewFragmentMvpPresenter;
import galvoria.idlemmo.ui.webview.WebViewFragmentMvpView;
import galvoria.idlemmo.ui.webview.WebViewFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebViewFragmentPresenterFactory implements Factory<WebViewFragmentMvpPresenter<WebViewFragmentMvpView>> {
  private final ActivityModule module;

  private final Provider<WebViewFragmentPresenter<WebViewFragmentMvpView>> presenterProvider;

  public ActivityModule_ProvideWebViewFragmentPresenterFactory(ActivityModule module,
      Provider<WebViewFragmentPresenter<WebViewFragmentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewFragmentMvpPresenter<WebViewFragmentMvpView> get() {
    // Each call asks the provider again. Whether that yields a new presenter depends on the
    // provider's binding, not on this class.
    return provideWebViewFragmentPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWebViewFragmentPresenterFactory create(
      ActivityModule module,
      Provider<WebViewFragmentPresenter<WebViewFragmentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWebViewFragmentPresenterFactory(module, presenterProvider);
  }

  public static WebViewFragmentMvpPresenter<WebViewFragmentMvpView> provideWebViewFragmentPresenter(
      ActivityModule instance,
      WebViewFragmentPresenter<WebViewFragmentMvpView> presenter) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewFragmentPresenter(presenter));
  }
}
