/*
 * Presenter interface declaring nothing beyond MvpPresenter, bound to SeparateMvpView views.
 */
package galvoria.idlemmo.ui.separate;

import galvoria.idlemmo.ui.base.MvpPresenter;

public interface SeparateMvpPresenter<V extends SeparateMvpView> extends MvpPresenter<V> {
}
