/*
 * View contract for the monthly recharge page; declares nothing beyond MvpView.
 */
package pelberex.epay.app.android.ui.recharge.month;

import app.android.framework.mvp.ui.base.MvpView;

public interface MonthMvpView extends MvpView {

}
