/*
 * View contract that WebViewFragment implements; it adds nothing to MvpView.
 */
package galvoria.idlemmo.ui.webview;

import galvoria.idlemmo.ui.base.MvpView;

public interface WebViewFragmentMvpView extends MvpView {


}
