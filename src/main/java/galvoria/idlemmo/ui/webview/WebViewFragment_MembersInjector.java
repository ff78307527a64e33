/*
 * Fills the fragment's two @Inject fields. injectMembers pulls one value from each provider and
 * writes it straight into the field, presenter first, then review helper. The static inject
 * methods set a single field from an existing value.
 */
package galvoria.idlemmo.ui.webview;

import dagger.MembersInjector;

import galvoria.idlemmo.ui.common.ReviewHelper;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<WebViewFragmentMvpPresenter<WebViewFragmentMvpView>> mPresenterProvider;

  private final Provider<ReviewHelper> reviewHelperProvider;

  public WebViewFragment_MembersInjector(
      Provider<WebViewFragmentMvpPresenter<WebViewFragmentMvpView>> mPresenterProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.reviewHelperProvider = reviewHelperProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<WebViewFragmentMvpPresenter<WebViewFragmentMvpView>> mPresenterProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    return new WebViewFragment_MembersInjector(mPresenterProvider, reviewHelperProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectReviewHelper(instance, reviewHelperProvider.get());
  }

  /**
   * Writing the field directly requires mPresenter and reviewHelper to stay non-private and in
   * this package.
   */
  public static void injectMPresenter(
      WebViewFragment instance, WebViewFragmentMvpPresenter<WebViewFragmentMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectReviewHelper(WebViewFragment instance, ReviewHelper reviewHelper) {
    instance.reviewHelper = reviewHelper;
  }
}
