/*
 * Dagger factory for WebViewFragmentPresenter. The three providers are stored once at
 * construction, and each get() pulls a value from every provider and hands them to newInstance.
 * Whether presenters share dependencies therefore depends on the providers' scopes. create and
 * newInstance are static entry points: one wraps providers, the other builds directly from ready
 * values.
 */
package galvoria.idlemmo.ui.webview;

import dagger.internal.Factory;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebViewFragmentPresenter_Factory<V extends WebViewFragmentMvpView>
    implements Factory<WebViewFragmentPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebViewFragmentPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebViewFragmentPresenter<V> get() {
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends WebViewFragmentMvpView> WebViewFragmentPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebViewFragmentPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends WebViewFragmentMvpView> WebViewFragmentPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new WebViewFragmentPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
