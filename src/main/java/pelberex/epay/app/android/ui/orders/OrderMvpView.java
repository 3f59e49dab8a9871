/*
 * Marker contract for the view of the order screen.
 */
package pelberex.epay.app.android.ui.orders;

import app.android.framework.mvp.ui.base.MvpView;

public interface OrderMvpView extends MvpView {

}
