/*
 * Presenter contract for MainFragment; it adds nothing to MvpPresenter.
 */
package galvoria.idlemmo.ui.main.fragment;

import galvoria.idlemmo.ui.base.MvpPresenter;

public interface MainFragmentMvpPresenter<V extends MainFragmentMvpView>
        extends MvpPresenter<V> {

}
