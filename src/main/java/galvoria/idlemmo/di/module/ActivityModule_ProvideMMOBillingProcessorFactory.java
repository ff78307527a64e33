/*
 * Supplies an MMOBillingProcessor by delegating to ActivityModule.provideMMOBillingProcessor. Both
 * get() and the static provideMMOBillingProcessor follow that path, and create() only wraps the
 * constructor.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.common.MMOBillingProcessor;

public final class ActivityModule_ProvideMMOBillingProcessorFactory implements Factory<MMOBillingProcessor> {
  private final ActivityModule module;

  public ActivityModule_ProvideMMOBillingProcessorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MMOBillingProcessor get() {
    return provideMMOBillingProcessor(module);
  }

  public static ActivityModule_ProvideMMOBillingProcessorFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMMOBillingProcessorFactory(module);
  }

  /**
   * Nothing is cached here, so every call reaches the module again. A null result throws
   * NullPointerException instead of being returned.
   */
  public static MMOBillingProcessor provideMMOBillingProcessor(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMMOBillingProcessor());
  }
}
