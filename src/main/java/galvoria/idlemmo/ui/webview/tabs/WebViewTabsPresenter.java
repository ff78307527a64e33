/*
 * Adds no behaviour of its own. The @Inject constructor lets the injector build it from a data
 * manager, a scheduler provider and a disposable container, which it passes straight to
 * BasePresenter.
 */
package galvoria.idlemmo.ui.webview.tabs;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.ui.base.BasePresenter;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the tabs screen; holds no logic beyond BasePresenter.
 */
public class WebViewTabsPresenter<V extends WebViewTabsMvpView> extends BasePresenter<V>
        implements WebViewTabsMvpPresenter<V> {

    @Inject
    public WebViewTabsPresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
