/*
 * Presenter for the web view fragment that declares no methods of its own, so all its behaviour
 * comes from BasePresenter. Its @Inject constructor lets Dagger build it by passing in the data
 * manager, scheduler provider and disposable container.
 */
package galvoria.idlemmo.ui.webview;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.ui.base.BasePresenter;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class WebViewFragmentPresenter<V extends WebViewFragmentMvpView> extends BasePresenter<V>
        implements WebViewFragmentMvpPresenter<V> {

    @Inject
    public WebViewFragmentPresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
