/*
 * Presenter contract for the change-password screen, scoped to one activity, taking old, new and
 * confirm passwords.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

@PerActivity
public interface UpdatePwdMvpPresenter<V extends UpdatePwdMvpView> extends MvpPresenter<V> {

    void onSubmitClick(String old_pwd, String pwd, String pwd2);

}
