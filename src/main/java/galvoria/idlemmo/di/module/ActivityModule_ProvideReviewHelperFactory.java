/*
 * Produces a ReviewHelper bound to an activity. get() reads the AppCompatActivity from its
 * provider, passes it to ActivityModule.provideReviewHelper, and returns the result after a
 * non-null check. The constructor and create() only store the module and provider.
 */
package galvoria.idlemmo.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.common.ReviewHelper;

import javax.inject.Provider;

public final class ActivityModule_ProvideReviewHelperFactory implements Factory<ReviewHelper> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideReviewHelperFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ReviewHelper get() {
    return provideReviewHelper(module, activityProvider.get());
  }

  public static ActivityModule_ProvideReviewHelperFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideReviewHelperFactory(module, activityProvider);
  }

  public static ReviewHelper provideReviewHelper(ActivityModule instance, AppCompatActivity activity) {
    // A null from the module raises NullPointerException here, so callers never receive a null
    // ReviewHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewHelper(activity));
  }
}
