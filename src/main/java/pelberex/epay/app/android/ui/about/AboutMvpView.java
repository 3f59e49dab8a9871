/*
 * Adds nothing to MvpView; it only gives this screen's view its own type.
 */
package pelberex.epay.app.android.ui.about;

import app.android.framework.mvp.ui.base.MvpView;

public interface AboutMvpView extends MvpView {
}
