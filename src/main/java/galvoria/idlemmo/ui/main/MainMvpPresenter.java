/*
 * Main-screen presenter contract; it adds nothing beyond the MvpPresenter bound.
 */
package galvoria.idlemmo.ui.main;

import galvoria.idlemmo.ui.base.MvpPresenter;

public interface MainMvpPresenter <V extends MainMvpView> extends MvpPresenter<V> {
}
