/*
 * Presenter contract for the recharge screen; adds nothing to MvpPresenter.
 */
package pelberex.epay.app.android.ui.recharge;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface RechargeMvpPresenter<V extends RechargeMvpView> extends MvpPresenter<V>  {


}
