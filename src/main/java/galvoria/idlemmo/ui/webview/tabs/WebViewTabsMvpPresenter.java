package galvoria.idlemmo.ui.webview.tabs;

import galvoria.idlemmo.ui.base.MvpPresenter;

/**
 * Presenter contract for the tabs screen; it adds nothing to MvpPresenter.
 */
public interface WebViewTabsMvpPresenter<V extends WebViewTabsMvpView> extends MvpPresenter<V> {
}
