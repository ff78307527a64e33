/*
 * Presenter for MainFragment. It only passes its injected data manager, scheduler provider and
 * disposable container on to BasePresenter and adds no behaviour of its own, so all of the
 * screen's logic lives in MainFragment itself.
 */
package galvoria.idlemmo.ui.main.fragment;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.ui.base.BasePresenter;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainFragmentPresenter<V extends MainFragmentMvpView> extends BasePresenter<V>
        implements MainFragmentMvpPresenter<V> {

    @Inject
    public MainFragmentPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

}
