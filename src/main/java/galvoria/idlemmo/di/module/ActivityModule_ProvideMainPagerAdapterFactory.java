/*
 * Builds a MainPagerAdapter for the current activity. get() takes the AppCompatActivity from its
 * provider and passes it to ActivityModule.provideMainPagerAdapter, and the static method applies
 * the non-null check. Nothing is cached, so repeated get() calls each reach the module.
 */
package galvoria.idlemmo.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.main.MainPagerAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPagerAdapterFactory implements Factory<MainPagerAdapter> {
  private final ActivityModule module;

  /**
   * Read on every get(), so the adapter receives whatever activity the provider returns at that
   * moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideMainPagerAdapterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPagerAdapter get() {
    return provideMainPagerAdapter(module, activityProvider.get());
  }

  public static ActivityModule_ProvideMainPagerAdapterFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideMainPagerAdapterFactory(module, activityProvider);
  }

  public static MainPagerAdapter provideMainPagerAdapter(ActivityModule instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainPagerAdapter(activity));
  }
}
