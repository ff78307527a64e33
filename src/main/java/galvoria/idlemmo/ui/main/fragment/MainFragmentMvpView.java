/*
 * View contract that MainFragment implements; it declares nothing beyond MvpView.
 */
package galvoria.idlemmo.ui.main.fragment;

import galvoria.idlemmo.ui.base.MvpView;

public interface MainFragmentMvpView extends MvpView {

}
