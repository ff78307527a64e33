/*
 * Presenter for SeparateActivity that declares only a log tag and a constructor. Everything it
 * does, including onAttach and onDetach, is inherited from BasePresenter, which receives the data
 * manager, scheduler provider and disposable container.
 */
package galvoria.idlemmo.ui.separate;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.ui.base.BasePresenter;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SeparatePresenter<V extends SeparateMvpView> extends BasePresenter<V> implements SeparateMvpPresenter<V> {
    private static final String TAG = "SeparatePresenter";

    @Inject
    public SeparatePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
