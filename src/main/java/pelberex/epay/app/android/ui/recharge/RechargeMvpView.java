/*
 * View contract for the recharge screen; declares nothing beyond MvpView.
 */
package pelberex.epay.app.android.ui.recharge;

import app.android.framework.mvp.ui.base.MvpView;

public interface RechargeMvpView extends MvpView {

}
