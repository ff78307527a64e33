package galvoria.idlemmo.ui.base;

/**
 * Base contract of every presenter: bound to its view between onAttach and onDetach.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    /**
     * Releases the view and ends the presenter's subscriptions.
     */
    void onDetach();
}
