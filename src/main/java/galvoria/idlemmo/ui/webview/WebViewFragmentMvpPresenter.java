/*
 * Presenter contract for the web view screen, adding nothing to MvpPresenter.
 */
package galvoria.idlemmo.ui.webview;

import galvoria.idlemmo.ui.base.MvpPresenter;

public interface WebViewFragmentMvpPresenter<V extends WebViewFragmentMvpView> extends MvpPresenter<V> {

}
