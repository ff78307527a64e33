/*
 * Supplies the scheduler provider from an ActivityModule each time one is requested.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.utils.rx.SchedulerProvider;

/**
 * Factory for the module's provideSchedulerProvider binding; each get() asks the module again.
 */
public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // The module method builds a new AppSchedulerProvider on every call. Each get() therefore
    // returns a distinct object, even though all of them are used the same way.
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    // A null from the module throws here instead of being handed to a presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
