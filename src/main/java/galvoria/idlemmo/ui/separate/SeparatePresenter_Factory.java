/*
 * Builds SeparatePresenter instances for injection. get() pulls one value from each of the three
 * providers and passes them to newInstance, which calls the constructor, so every get() yields a
 * new presenter. The static create wraps providers in a factory, while newInstance builds from
 * values already in hand. The type parameter V is left to the caller, since nothing here depends
 * on the view type.
 */
package galvoria.idlemmo.ui.separate;

import dagger.internal.Factory;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SeparatePresenter_Factory<V extends SeparateMvpView> implements Factory<SeparatePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SeparatePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SeparatePresenter<V> get() {
    // Providers are read in constructor order: data manager, schedulers, then disposables.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends SeparateMvpView> SeparatePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SeparatePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends SeparateMvpView> SeparatePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SeparatePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
