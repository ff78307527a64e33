/*
 * Fills a MainFragment's injected fields from three providers. injectMembers asks each provider
 * for a value in turn (presenter, billing processor, review helper) and assigns it straight to the
 * matching fragment field through the static inject methods. Each of those static methods sets one
 * field and can also be called on its own, so the target fields must be visible within the
 * package. Every injectMembers call takes fresh get() results, and whether they are shared
 * instances depends on each provider's scope.
 */
package galvoria.idlemmo.ui.main.fragment;

import dagger.MembersInjector;

import galvoria.idlemmo.ui.common.MMOBillingProcessor;
import galvoria.idlemmo.ui.common.ReviewHelper;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainFragmentMvpPresenter<MainFragmentMvpView>> mPresenterProvider;

  private final Provider<MMOBillingProcessor> handlerProvider;

  private final Provider<ReviewHelper> reviewHelperProvider;

  public MainFragment_MembersInjector(
      Provider<MainFragmentMvpPresenter<MainFragmentMvpView>> mPresenterProvider,
      Provider<MMOBillingProcessor> handlerProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.handlerProvider = handlerProvider;
    this.reviewHelperProvider = reviewHelperProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainFragmentMvpPresenter<MainFragmentMvpView>> mPresenterProvider,
      Provider<MMOBillingProcessor> handlerProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider, handlerProvider, reviewHelperProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Must run once the fragment exists and before any code reads mPresenter, handler or
    // reviewHelper.
    injectMPresenter(instance, mPresenterProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectReviewHelper(instance, reviewHelperProvider.get());
  }

  public static void injectMPresenter(MainFragment instance,
      MainFragmentMvpPresenter<MainFragmentMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectHandler(MainFragment instance, MMOBillingProcessor handler) {
    instance.handler = handler;
  }

  public static void injectReviewHelper(MainFragment instance, ReviewHelper reviewHelper) {
    instance.reviewHelper = reviewHelper;
  }
}
