/*
 * Main-screen presenter that Dagger builds through the @Inject constructor, handing the data
 * manager, scheduler provider and disposable container to BasePresenter; it adds no behaviour of
 * its own.
 */
package galvoria.idlemmo.ui.main;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.ui.base.BasePresenter;
import galvoria.idlemmo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V>
        implements MainMvpPresenter<V> {
    @Inject
    public MainPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

}
