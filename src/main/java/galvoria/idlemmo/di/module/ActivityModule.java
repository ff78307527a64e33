/*
 * Declares the objects that one activity's component can inject, all tied to the activity given to
 * the constructor. The adapters and the review helper receive that same activity through
 * provideActivity. Disposables, scheduler providers and the billing processor are created again on
 * every request, because no method here carries a scope annotation. The four presenter methods
 * bind each concrete presenter to its presenter interface: the component builds the concrete class
 * through its own injectable constructor, and the method returns it unchanged.
 */
package galvoria.idlemmo.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import galvoria.idlemmo.ui.adapters.WebViewPagerAdapter;
import galvoria.idlemmo.ui.common.MMOBillingProcessor;
import galvoria.idlemmo.ui.common.ReviewHelper;
import galvoria.idlemmo.ui.main.MainPagerAdapter;
import galvoria.idlemmo.ui.main.fragment.MainFragmentMvpPresenter;
import galvoria.idlemmo.ui.main.fragment.MainFragmentMvpView;
import galvoria.idlemmo.ui.main.fragment.MainFragmentPresenter;
import galvoria.idlemmo.ui.separate.SeparateMvpPresenter;
import galvoria.idlemmo.ui.separate.SeparateMvpView;
import galvoria.idlemmo.ui.separate.SeparatePresenter;
import galvoria.idlemmo.ui.webview.WebViewFragmentMvpPresenter;
import galvoria.idlemmo.ui.webview.WebViewFragmentMvpView;
import galvoria.idlemmo.ui.webview.WebViewFragmentPresenter;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsMvpPresenter;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsMvpView;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsPresenter;
import galvoria.idlemmo.utils.rx.AppSchedulerProvider;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Bindings that live as long as one activity: the activity itself, its adapters, helpers and
 * presenters.
 */
@Module
public class ActivityModule {

    /**
     * Held for the module's whole life; every binding that asks for AppCompatActivity gets this
     * one object.
     */
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // Each request gets its own container, so disposing one consumer's subscriptions leaves
        // the others' untouched.
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    MainPagerAdapter provideMainPagerAdapter(AppCompatActivity activity) {
        return new MainPagerAdapter(activity);
    }

    @Provides
    WebViewPagerAdapter provideWebViewPagerAdapter(AppCompatActivity activity) {
        return new WebViewPagerAdapter(activity);
    }

    @Provides
    ReviewHelper provideReviewHelper(AppCompatActivity activity) {
        return new ReviewHelper(activity);
    }

    @Provides
    MMOBillingProcessor provideMMOBillingProcessor() {
        // Built without an activity or web view; MMOBillingProcessor.setup supplies the activity,
        // web view and listener later, and purchase depends on them.
        return new MMOBillingProcessor();
    }

    @Provides
    MainFragmentMvpPresenter<MainFragmentMvpView> provideMainFragmentPresenter(
            MainFragmentPresenter<MainFragmentMvpView> presenter) {
        // The presenter passes straight through. The method only tells the component which
        // concrete class stands behind the interface type.
        return presenter;
    }

    @Provides
    SeparateMvpPresenter<SeparateMvpView> provideSeparatePresenter(
            SeparatePresenter<SeparateMvpView> presenter) {
        return presenter;
    }

    @Provides
    WebViewFragmentMvpPresenter<WebViewFragmentMvpView> provideWebViewFragmentPresenter(
            WebViewFragmentPresenter<WebViewFragmentMvpView> presenter) {
        return presenter;
    }

    @Provides
    WebViewTabsMvpPresenter<WebViewTabsMvpView> provideWebViewTabsPresenter(
            WebViewTabsPresenter<WebViewTabsMvpView> presenter) {
        return presenter;
    }
}
