/*
 * Adds no methods; it only ties the view type to AboutMvpView under the PerActivity scope.
 */
package pelberex.epay.app.android.ui.about;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

@PerActivity
public interface AboutMvpPresenter<V extends AboutMvpView> extends MvpPresenter<V> {
}
