/*
 * Dagger factory that builds MainFragmentPresenter instances. It keeps three providers; each get()
 * takes a value from each provider and passes them to newInstance, so every call builds a new
 * presenter. create wraps the providers in a factory, and newInstance builds a presenter straight
 * from values.
 */
package galvoria.idlemmo.ui.main.fragment;

import dagger.internal.Factory;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainFragmentPresenter_Factory<V extends MainFragmentMvpView> implements Factory<MainFragmentPresenter<V>> {
  /**
   * Providers are held rather than values, so the dependencies are fetched at each get(), not when
   * the factory is built.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainFragmentPresenter<V> get() {
    // The arguments go in constructor order: data manager, then scheduler provider, then
    // disposable container.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The type parameter V is chosen by the caller and must extend MainFragmentMvpView.
   */
  public static <V extends MainFragmentMvpView> MainFragmentPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainFragmentPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MainFragmentMvpView> MainFragmentPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new MainFragmentPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
