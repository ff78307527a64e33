/*
 * Holds the state that presenters share: data manager, scheduler provider, subscription container
 * and the attached view.
 */
package galvoria.idlemmo.ui.base;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the view while attached; onDetach disposes every subscription added to the composite.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    /**
     * Null before onAttach and after onDetach.
     */
    private V mMvpView;

    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // dispose, unlike clear, leaves the container disposed for good. Anything added to it
        // later is disposed immediately, so the same container gives no working subscriptions
        // after reattaching.
        mCompositeDisposable.dispose();
        mMvpView = null;
    }
}
