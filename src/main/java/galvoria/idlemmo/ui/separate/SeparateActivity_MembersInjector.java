/*
 * Fills a SeparateActivity's injected fields from three providers. injectMembers asks each
 * provider for a value in turn (presenter, billing processor, review helper) and assigns it
 * straight to the matching activity field through the static inject methods. Each of those static
 * methods sets one field and can also be called alone, so the target fields must be visible within
 * the package. Every injectMembers call takes fresh get() results, and whether they are shared
 * depends on each provider's scope.
 */
package galvoria.idlemmo.ui.separate;

import dagger.MembersInjector;

import galvoria.idlemmo.ui.common.MMOBillingProcessor;
import galvoria.idlemmo.ui.common.ReviewHelper;

import javax.inject.Provider;

public final class SeparateActivity_MembersInjector implements MembersInjector<SeparateActivity> {
  private final Provider<SeparatePresenter<SeparateMvpView>> mPresenterProvider;

  private final Provider<MMOBillingProcessor> handlerProvider;

  private final Provider<ReviewHelper> reviewHelperProvider;

  public SeparateActivity_MembersInjector(
      Provider<SeparatePresenter<SeparateMvpView>> mPresenterProvider,
      Provider<MMOBillingProcessor> handlerProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.handlerProvider = handlerProvider;
    this.reviewHelperProvider = reviewHelperProvider;
  }

  public static MembersInjector<SeparateActivity> create(
      Provider<SeparatePresenter<SeparateMvpView>> mPresenterProvider,
      Provider<MMOBillingProcessor> handlerProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    return new SeparateActivity_MembersInjector(mPresenterProvider, handlerProvider, reviewHelperProvider);
  }

  @Override
  public void injectMembers(SeparateActivity instance) {
    // SeparateActivity calls this through its activity component in onCreate, before binding views
    // or using any of the three fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectReviewHelper(instance, reviewHelperProvider.get());
  }

  public static void injectMPresenter(SeparateActivity instance,
      SeparatePresenter<SeparateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectHandler(SeparateActivity instance, MMOBillingProcessor handler) {
    instance.handler = handler;
  }

  public static void injectReviewHelper(SeparateActivity instance, ReviewHelper reviewHelper) {
    instance.reviewHelper = reviewHelper;
  }
}
