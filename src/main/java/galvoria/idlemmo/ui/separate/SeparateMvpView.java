/*
 * View interface declaring nothing beyond MvpView, used by SeparateActivity.
 */
package galvoria.idlemmo.ui.separate;

import galvoria.idlemmo.ui.base.MvpView;

public interface SeparateMvpView extends MvpView {
}
