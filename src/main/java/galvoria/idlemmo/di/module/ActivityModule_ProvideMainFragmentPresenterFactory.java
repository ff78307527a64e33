/*
 * Supplies the main fragment presenter under its MainFragmentMvpPresenter type. get() first takes
 * a concrete MainFragmentPresenter from the injected provider, then passes it to
 * ActivityModule.provideMainFragmentPresenter and null-checks the result. The static
 * provideMainFragmentPresenter does the same step for callers that already hold both arguments.
 */
package galvoria.idlemmo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galvoria.idlemmo.ui.main.fragment.MainFragmentMvpPresenter;
import galvoria.idlemmo.ui.main.fragment.MainFragmentMvpView;
import galvoria.idlemmo.ui.main.fragment.MainFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainFragmentPresenterFactory implements Factory<MainFragmentMvpPresenter<MainFragmentMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved once per get() call, not at construction.
   */
  private final Provider<MainFragmentPresenter<MainFragmentMvpView>> presenterProvider;

  public ActivityModule_ProvideMainFragmentPresenterFactory(ActivityModule module,
      Provider<MainFragmentPresenter<MainFragmentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainFragmentMvpPresenter<MainFragmentMvpView> get() {
    // The provider is queried before the module method runs, so any failure in building the
    // presenter surfaces first.
    return provideMainFragmentPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMainFragmentPresenterFactory create(ActivityModule module,
      Provider<MainFragmentPresenter<MainFragmentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMainFragmentPresenterFactory(module, presenterProvider);
  }

  public static MainFragmentMvpPresenter<MainFragmentMvpView> provideMainFragmentPresenter(
      ActivityModule instance, MainFragmentPresenter<MainFragmentMvpView> presenter) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainFragmentPresenter(presenter));
  }
}
