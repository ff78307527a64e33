/*
 * Holds the app-wide object graph. A Context and a preference name from ApplicationModule feed a
 * single AppPreferencesHelper, which feeds a single AppDataManager that is exposed as DataManager.
 * The constructor wires these providers once in initialize, and the objects themselves are created
 * lazily on the first get. MvpApp, SyncService and every caller of getDataManager, including
 * dependent components, receive the same DataManager from one component instance, while context()
 * and application() go straight to the module on every call.
 */
package galvoria.idlemmo.di.component;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import galvoria.idlemmo.MvpApp;
import galvoria.idlemmo.MvpApp_MembersInjector;
import galvoria.idlemmo.data.AppDataManager;
import galvoria.idlemmo.data.AppDataManager_Factory;
import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.data.prefs.AppPreferencesHelper;
import galvoria.idlemmo.data.prefs.AppPreferencesHelper_Factory;
import galvoria.idlemmo.data.prefs.PreferencesHelper;
import galvoria.idlemmo.di.module.ApplicationModule;
import galvoria.idlemmo.di.module.ApplicationModule_ProvideApplicationFactory;
import galvoria.idlemmo.di.module.ApplicationModule_ProvideContextFactory;
import galvoria.idlemmo.di.module.ApplicationModule_ProvideDataManagerFactory;
import galvoria.idlemmo.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import galvoria.idlemmo.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import galvoria.idlemmo.service.SyncService;
import galvoria.idlemmo.service.SyncService_MembersInjector;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The provider fields are assigned only in initialize, which the constructor runs before
   * anything can read them.
   */
  private Provider<Context> provideContextProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private final ApplicationModule applicationModule;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created from providers assigned on earlier lines, so
   * moving a line above its inputs would pass null into that factory. DoubleCheck wraps the last
   * four, so each builds its object at most once per component even when gets run concurrently.
   * The context and preference-name factories stay unwrapped and call the module each time a
   * wrapped provider first builds.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam);
    this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(applicationModuleParam, appPreferencesHelperProvider));
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(provideContextProvider, providePreferencesHelperProvider));
    this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(applicationModuleParam, appDataManagerProvider));
  }

  @Override
  public void inject(MvpApp app) {
    injectMvpApp(app);
  }

  @Override
  public void inject(SyncService service) {
    injectSyncService(service);
  }

  /**
   * Not cached: it calls the module on each call, separately from provideContextProvider.
   */
  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  /**
   * Returns the cached DataManager. The first call across this method and both injectors builds
   * the whole preferences-helper and data-manager chain.
   */
  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  /**
   * Receives the same DataManager instance that getDataManager returns.
   */
  private MvpApp injectMvpApp(MvpApp instance) {
    MvpApp_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * build throws IllegalStateException if applicationModule was never set, and the setter throws
   * NullPointerException on null.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
