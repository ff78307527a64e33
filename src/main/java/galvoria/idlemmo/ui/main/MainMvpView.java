/*
 * Main-screen view contract, with no methods beyond those of MvpView.
 */
package galvoria.idlemmo.ui.main;

import galvoria.idlemmo.ui.base.MvpView;

public interface MainMvpView extends MvpView {

}
