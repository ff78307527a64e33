/*
 * Builds the objects that MainActivity, WebViewTabsActivity, SeparateActivity, WebViewFragment and
 * MainFragment need and writes them into their fields. Each public inject call goes to a private
 * injectX method, which asks the private factory methods for a presenter plus any pager adapter,
 * billing handler or review helper. Every presenter combines the DataManager taken from the parent
 * ApplicationComponent with a scheduler provider and a composite disposable from ActivityModule.
 * Nothing here caches a result, so two inject calls on one component build separate presenter
 * objects. A component is made only through Builder, which needs both the module and the parent
 * component.
 */
package galvoria.idlemmo.di.component;

import dagger.internal.Preconditions;

import galvoria.idlemmo.di.module.ActivityModule;
import galvoria.idlemmo.di.module.ActivityModule_ProvideActivityFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideMMOBillingProcessorFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideMainFragmentPresenterFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideMainPagerAdapterFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideReviewHelperFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideWebViewFragmentPresenterFactory;
import galvoria.idlemmo.di.module.ActivityModule_ProvideWebViewPagerAdapterFactory;
import galvoria.idlemmo.ui.adapters.WebViewPagerAdapter;
import galvoria.idlemmo.ui.common.ReviewHelper;
import galvoria.idlemmo.ui.main.MainActivity;
import galvoria.idlemmo.ui.main.MainActivity_MembersInjector;
import galvoria.idlemmo.ui.main.MainMvpView;
import galvoria.idlemmo.ui.main.MainPagerAdapter;
import galvoria.idlemmo.ui.main.MainPresenter;
import galvoria.idlemmo.ui.main.fragment.MainFragment;
import galvoria.idlemmo.ui.main.fragment.MainFragmentMvpPresenter;
import galvoria.idlemmo.ui.main.fragment.MainFragmentMvpView;
import galvoria.idlemmo.ui.main.fragment.MainFragmentPresenter;
import galvoria.idlemmo.ui.main.fragment.MainFragment_MembersInjector;
import galvoria.idlemmo.ui.separate.SeparateActivity;
import galvoria.idlemmo.ui.separate.SeparateActivity_MembersInjector;
import galvoria.idlemmo.ui.separate.SeparateMvpView;
import galvoria.idlemmo.ui.separate.SeparatePresenter;
import galvoria.idlemmo.ui.webview.WebViewFragment;
import galvoria.idlemmo.ui.webview.WebViewFragmentMvpPresenter;
import galvoria.idlemmo.ui.webview.WebViewFragmentMvpView;
import galvoria.idlemmo.ui.webview.WebViewFragmentPresenter;
import galvoria.idlemmo.ui.webview.WebViewFragment_MembersInjector;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsActivity;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsActivity_MembersInjector;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsMvpView;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsPresenter;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent component; the only thing read from it here is the DataManager that is handed to every
   * presenter.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Supplies the activity, adapters, billing handler, review helper, schedulers and disposables;
   * every provide call below passes this same module.
   */
  private final ActivityModule activityModule;

  /**
   * Private so that construction goes through Builder, whose build step has already rejected a
   * missing argument.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.activityModule = activityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for the activity first and feeds it to the review helper provider. It is
   * called anew for each of the three targets that take a review helper, so each injection makes
   * its own provide calls.
   */
  private ReviewHelper reviewHelper() {
    ActivityModule activityModule = this.activityModule;
    return ActivityModule_ProvideReviewHelperFactory.provideReviewHelper(activityModule, ActivityModule_ProvideActivityFactory.provideActivity(activityModule));
  }

  /**
   * Each presenter factory follows one pattern. The DataManager comes from the parent and is
   * checked, so a null from the parent throws NullPointerException instead of reaching the
   * presenter. The scheduler provider and composite disposable are then requested from the module
   * again on every call.
   */
  private MainPresenter<MainMvpView> mainPresenterOfMainMvpView() {
    return new MainPresenter<MainMvpView>(Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  /**
   * Like reviewHelper, the adapter is built around the activity the module returns, which is
   * requested again on each call.
   */
  private MainPagerAdapter mainPagerAdapter() {
    ActivityModule activityModule = this.activityModule;
    return ActivityModule_ProvideMainPagerAdapterFactory.provideMainPagerAdapter(activityModule, ActivityModule_ProvideActivityFactory.provideActivity(activityModule));
  }

  private WebViewTabsPresenter<WebViewTabsMvpView> webViewTabsPresenterOfWebViewTabsMvpView() {
    return new WebViewTabsPresenter<WebViewTabsMvpView>(Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  /**
   * The tabs adapter is likewise built around the module's activity and is requested anew for each
   * WebViewTabsActivity injection.
   */
  private WebViewPagerAdapter webViewPagerAdapter() {
    ActivityModule activityModule = this.activityModule;
    return ActivityModule_ProvideWebViewPagerAdapterFactory.provideWebViewPagerAdapter(activityModule, ActivityModule_ProvideActivityFactory.provideActivity(activityModule));
  }

  private SeparatePresenter<SeparateMvpView> separatePresenterOfSeparateMvpView() {
    return new SeparatePresenter<SeparateMvpView>(Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  /**
   * Builds the concrete presenter, which serves only as input to the module's provide method
   * below.
   */
  private WebViewFragmentPresenter<WebViewFragmentMvpView> webViewFragmentPresenterOfWebViewFragmentMvpView(
      ) {
    return new WebViewFragmentPresenter<WebViewFragmentMvpView>(Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  /**
   * The fragment receives whatever the module's provide method returns for this concrete
   * presenter, typed as the MVP presenter interface rather than the concrete class.
   */
  private WebViewFragmentMvpPresenter<WebViewFragmentMvpView> webViewFragmentMvpPresenterOfWebViewFragmentMvpView(
      ) {
    return ActivityModule_ProvideWebViewFragmentPresenterFactory.provideWebViewFragmentPresenter(activityModule, webViewFragmentPresenterOfWebViewFragmentMvpView());
  }

  private MainFragmentPresenter<MainFragmentMvpView> mainFragmentPresenterOfMainFragmentMvpView() {
    return new MainFragmentPresenter<MainFragmentMvpView>(Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  /**
   * Follows the same two-step route as the WebViewFragment presenter: build the concrete
   * MainFragmentPresenter, then let the module turn it into the interface type.
   */
  private MainFragmentMvpPresenter<MainFragmentMvpView> mainFragmentMvpPresenterOfMainFragmentMvpView(
      ) {
    return ActivityModule_ProvideMainFragmentPresenterFactory.provideMainFragmentPresenter(activityModule, mainFragmentPresenterOfMainFragmentMvpView());
  }

  /**
   * The public inject overloads only delegate; the private helpers return the instance, but these
   * void entry points drop it.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(WebViewTabsActivity activity) {
    injectWebViewTabsActivity(activity);
  }

  @Override
  public void inject(SeparateActivity activity) {
    injectSeparateActivity(activity);
  }

  @Override
  public void inject(WebViewFragment fragment) {
    injectWebViewFragment(fragment);
  }

  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  /**
   * Fills the presenter and pager adapter, and both are new objects on every call.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMPresenter(instance, mainPresenterOfMainMvpView());
    MainActivity_MembersInjector.injectMPagerAdapter(instance, mainPagerAdapter());
    return instance;
  }

  /**
   * Fills the presenter and the tabs pager adapter, both built fresh for this call.
   */
  private WebViewTabsActivity injectWebViewTabsActivity(WebViewTabsActivity instance) {
    WebViewTabsActivity_MembersInjector.injectMPresenter(instance, webViewTabsPresenterOfWebViewTabsMvpView());
    WebViewTabsActivity_MembersInjector.injectAdapter(instance, webViewPagerAdapter());
    return instance;
  }

  /**
   * SeparateActivity and MainFragment take the same three kinds of member: a presenter, a billing
   * handler from the module and a review helper. The handler is requested from the module once per
   * injection.
   */
  private SeparateActivity injectSeparateActivity(SeparateActivity instance) {
    SeparateActivity_MembersInjector.injectMPresenter(instance, separatePresenterOfSeparateMvpView());
    SeparateActivity_MembersInjector.injectHandler(instance, ActivityModule_ProvideMMOBillingProcessorFactory.provideMMOBillingProcessor(activityModule));
    SeparateActivity_MembersInjector.injectReviewHelper(instance, reviewHelper());
    return instance;
  }

  /**
   * The fragment's presenter comes through the module's wrapper method, while its review helper is
   * built around the activity the module holds.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectMPresenter(instance, webViewFragmentMvpPresenterOfWebViewFragmentMvpView());
    WebViewFragment_MembersInjector.injectReviewHelper(instance, reviewHelper());
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragment_MembersInjector.injectMPresenter(instance, mainFragmentMvpPresenterOfMainFragmentMvpView());
    MainFragment_MembersInjector.injectHandler(instance, ActivityModule_ProvideMMOBillingProcessorFactory.provideMMOBillingProcessor(activityModule));
    MainFragment_MembersInjector.injectReviewHelper(instance, reviewHelper());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter throws NullPointerException on null and returns
   * the builder for chaining.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called.
     * Because the module is checked first, building with only applicationComponent set fails on
     * ActivityModule, and so does building with neither set.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
