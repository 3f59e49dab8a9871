/*
 * Open-source list view contract; updateRepo receives the list of OpenSourceResponse.Repo items to
 * show.
 */
package pelberex.epay.app.android.ui.feed.opensource;

import app.android.framework.mvp.data.network.model.OpenSourceResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface OpenSourceMvpView extends MvpView {
    void updateRepo(List<OpenSourceResponse.Repo> repoList);
}
