package galvoria.idlemmo.ui.base;

/**
 * Base contract of every screen: a loading indicator and short messages by string resource.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    /**
     * Takes a string resource id, not text.
     */
    void showMessage(int resId);
}
