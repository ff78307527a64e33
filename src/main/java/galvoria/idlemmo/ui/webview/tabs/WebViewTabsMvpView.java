package galvoria.idlemmo.ui.webview.tabs;

import galvoria.idlemmo.ui.base.MvpView;

/**
 * View contract for the tabs screen; it adds nothing to MvpView.
 */
public interface WebViewTabsMvpView extends MvpView {
}
