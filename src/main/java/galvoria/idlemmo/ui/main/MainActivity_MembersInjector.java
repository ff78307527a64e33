/*
 * Dagger members injector for MainActivity: injectMembers takes one instance from each provider
 * and writes it straight into the activity's fields. This works because those fields are
 * package-visible and this class is in the same package. The static inject methods let a component
 * set a single field without building an injector.
 */
package galvoria.idlemmo.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter<MainMvpView>> mPresenterProvider;

  private final Provider<MainPagerAdapter> mPagerAdapterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter<MainMvpView>> mPresenterProvider,
      Provider<MainPagerAdapter> mPagerAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter<MainMvpView>> mPresenterProvider,
      Provider<MainPagerAdapter> mPagerAdapterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so scoping in the component decides whether instances
    // are shared.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
  }

  public static void injectMPresenter(MainActivity instance,
      MainPresenter<MainMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPagerAdapter(MainActivity instance, MainPagerAdapter mPagerAdapter) {
    instance.mPagerAdapter = mPagerAdapter;
  }
}
