/*
 * Exposes the presenter as SeparateMvpPresenter. get() resolves a concrete SeparatePresenter
 * through the injected provider and passes it to ActivityModule.provideSeparatePresenter, whose
 * result is null-checked before it is returned. The static method lets the same step run with a
 * presenter that is already resolved.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.separate.SeparateMvpPresenter;
import galvoria.idlemmo.ui.separate.SeparateMvpView;
import galvoria.idlemmo.ui.separate.SeparatePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSeparatePresenterFactory implements Factory<SeparateMvpPresenter<SeparateMvpView>> {
  private final ActivityModule module;

  /**
   * Typed with the concrete presenter while the factory returns the interface type. The module
   * method takes the one and returns the other.
   */
  private final Provider<SeparatePresenter<SeparateMvpView>> presenterProvider;

  public ActivityModule_ProvideSeparatePresenterFactory(ActivityModule module,
      Provider<SeparatePresenter<SeparateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SeparateMvpPresenter<SeparateMvpView> get() {
    return provideSeparatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSeparatePresenterFactory create(ActivityModule module,
      Provider<SeparatePresenter<SeparateMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSeparatePresenterFactory(module, presenterProvider);
  }

  public static SeparateMvpPresenter<SeparateMvpView> provideSeparatePresenter(
      ActivityModule instance, SeparatePresenter<SeparateMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSeparatePresenter(presenter));
  }
}
