/*
 * Injects SyncService using only the parent ApplicationComponent. Its DataManager is read on each
 * injection, and a null result throws NullPointerException. Builder requires the parent component;
 * a ServiceModule given to it is null-checked and then discarded, so leaving it out does not stop
 * build.
 */
package galvoria.idlemmo.di.component;

import dagger.internal.Preconditions;

import galvoria.idlemmo.di.module.ServiceModule;
import galvoria.idlemmo.service.SyncService;
import galvoria.idlemmo.service.SyncService_MembersInjector;

public final class DaggerServiceComponent implements ServiceComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SyncService service) {
    injectSyncService(service);
  }

  /**
   * With a parent built by DaggerApplicationComponent, this is the same DataManager instance that
   * the parent injects into MvpApp.
   */
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Accepts a module only to reject null; nothing is stored, and build never looks for it.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServiceComponent(applicationComponent);
    }
  }
}
