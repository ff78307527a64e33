/*
 * Supplies a CompositeDisposable from an ActivityModule each time one is requested.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for the module's provideCompositeDisposable binding; each get() asks the module again.
 */
public final class ActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActivityModule module;

  public ActivityModule_ProvideCompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // The module method runs on every call, and that method creates a new container, so two get()
    // calls return two separate containers.
    return provideCompositeDisposable(module);
  }

  public static ActivityModule_ProvideCompositeDisposableFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(ActivityModule instance) {
    // A null from the module throws here, so callers can rely on a non-null container.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
