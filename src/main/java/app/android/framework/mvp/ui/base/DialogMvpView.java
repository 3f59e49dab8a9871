package app.android.framework.mvp.ui.base;

/**
 * Base of the interfaces shown as dialogs (see BaseDialog).
 */
public interface DialogMvpView extends MvpView {
}
