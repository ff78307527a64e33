/*
 * Turns the concrete AppDataManager into the DataManager binding by sending it through the
 * module's provideDataManager.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.data.AppDataManager;
import galvoria.idlemmo.data.DataManager;

import javax.inject.Provider;

/**
 * Hands the concrete AppDataManager to the module, which returns it under its interface type.
 */
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  /**
   * Builds or fetches the concrete manager; its own dependencies are resolved before this factory
   * sees it.
   */
  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // The concrete manager is obtained first and then passed through the module method. This
    // factory caches nothing: each get() asks the provider and the module again.
    return provideDataManager(module, appDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager provideDataManager(ApplicationModule instance, AppDataManager appDataManager) {
    // The module returns its argument unchanged, so this throws only if the provider itself gave
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(appDataManager));
  }
}
