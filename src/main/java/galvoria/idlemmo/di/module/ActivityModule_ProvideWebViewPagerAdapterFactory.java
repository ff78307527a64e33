/*
 * Creates a WebViewPagerAdapter from an activity. get() reads the AppCompatActivity from the
 * injected provider and passes it to ActivityModule.provideWebViewPagerAdapter, and the static
 * method performs the non-null check. Only the module and the provider are held as state.
 */
package galvoria.idlemmo.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.adapters.WebViewPagerAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebViewPagerAdapterFactory implements Factory<WebViewPagerAdapter> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideWebViewPagerAdapterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WebViewPagerAdapter get() {
    // The activity is fetched inside get(), not at construction, so creating the factory never
    // touches the activity.
    return provideWebViewPagerAdapter(module, activityProvider.get());
  }

  public static ActivityModule_ProvideWebViewPagerAdapterFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideWebViewPagerAdapterFactory(module, activityProvider);
  }

  public static WebViewPagerAdapter provideWebViewPagerAdapter(ActivityModule instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewPagerAdapter(activity));
  }
}
