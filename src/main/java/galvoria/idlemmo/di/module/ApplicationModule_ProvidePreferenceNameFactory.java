/*
 * Supplies the @PreferenceInfo preference file name from an ApplicationModule.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's providePreferenceName binding; each get() asks the module again.
 */
public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module returns a constant, so every call yields the same name.
    return providePreferenceName(module);
  }

  public static ApplicationModule_ProvidePreferenceNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceNameFactory(module);
  }

  public static String providePreferenceName(ApplicationModule instance) {
    // A null constant would throw here, before AppPreferencesHelper could be built with no file
    // name.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName());
  }
}
