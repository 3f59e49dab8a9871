package app.android.framework.mvp.ui.base;

/**
 * Base of every presenter interface: a view is attached while the screen lives, and the login
 * state is read from the stored user.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    /**
     * Called when the view goes away; after this the presenter must not touch the view.
     */
    void onDetach();

    boolean isLogin();
}
