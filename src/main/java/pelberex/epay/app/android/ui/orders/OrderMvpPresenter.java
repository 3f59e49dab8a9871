/*
 * Marker contract for the presenter of the order screen.
 */
package pelberex.epay.app.android.ui.orders;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface OrderMvpPresenter<V extends OrderMvpView> extends MvpPresenter<V> {

}
