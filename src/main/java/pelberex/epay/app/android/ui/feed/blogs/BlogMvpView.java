/*
 * Blog list view contract; updateBlog receives the list of BlogResponse.Blog items to display.
 */
package pelberex.epay.app.android.ui.feed.blogs;

import app.android.framework.mvp.data.network.model.BlogResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface BlogMvpView extends MvpView {
    void updateBlog(List<BlogResponse.Blog> blogList);
}
