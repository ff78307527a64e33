/*
 * Turns the concrete AppPreferencesHelper into the PreferencesHelper binding by passing it through
 * the module's providePreferencesHelper. Whatever builds this factory supplies the
 * AppPreferencesHelper provider.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.data.prefs.AppPreferencesHelper;
import galvoria.idlemmo.data.prefs.PreferencesHelper;

import javax.inject.Provider;

/**
 * Hands the concrete AppPreferencesHelper to the module, which returns it under its interface type.
 */
public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  /**
   * Builds the concrete helper from the context and the preference name.
   */
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(ApplicationModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Each call first gets a helper from the provider, then has the module return it as the
    // interface type. This factory keeps no instance of its own.
    return providePreferencesHelper(module, appPreferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(ApplicationModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper providePreferencesHelper(ApplicationModule instance, AppPreferencesHelper appPreferencesHelper) {
    // The module returns its argument unchanged, so this throws only when the provider yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper(appPreferencesHelper));
  }
}
