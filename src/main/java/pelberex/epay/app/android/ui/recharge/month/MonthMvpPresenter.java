/*
 * Presenter contract for the monthly recharge page; adds nothing to MvpPresenter.
 */
package pelberex.epay.app.android.ui.recharge.month;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface MonthMvpPresenter<V extends  MonthMvpView> extends MvpPresenter<V>  {


}
