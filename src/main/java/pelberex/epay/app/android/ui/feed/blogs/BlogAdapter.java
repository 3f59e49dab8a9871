/*
 * Binds a list of blog entries to RecyclerView rows, each row showing a title, an author-and-date
 * line and a description. Tapping a row opens the entry's link in WebLinkActivity. The list given
 * to the constructor is the only data store: addItems appends to it and redraws, and
 * onBindViewHolder reads from it by position. Each inflated row gets a BlogViewHolder that looks
 * up its three TextViews once and keeps them for reuse.
 */
package pelberex.epay.app.android.ui.feed.blogs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.BlogResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.web.WebLinkActivity;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;

import java.util.List;

/**
 * 博客：标题、作者与日期、摘要；点击打开博客页面。
 */
public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {

    /**
     * Held by reference, so addItems needs a mutable list; a fixed or unmodifiable list would
     * throw on addAll.
     */
    private final List<BlogResponse.Blog> mBlogList;

    public BlogAdapter(List<BlogResponse.Blog> blogList) {
        mBlogList = blogList;
    }

    public void addItems(List<BlogResponse.Blog> blogList) {
        mBlogList.addAll(blogList);
        // Rebinds every row, not just the appended range, so new items appear right away.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBlogList.size();
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlogViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(BlogViewHolder holder, int position) {
        final BlogResponse.Blog blog = mBlogList.get(position);
        holder.tvTitle.setText(blog.getTitle() == null ? "" : blog.getTitle());
        // Author and date are joined with two spaces only when both exist; e.g. author "Ann" with
        // a null date gives "Ann", and both null gives "" and the line is hidden below.
        StringBuilder info = new StringBuilder();
        if (blog.getAuthor() != null) {
            info.append(blog.getAuthor());
        }
        if (blog.getDate() != null) {
            info.append(info.length() > 0 ? "  " : "").append(blog.getDate());
        }
        holder.tvInfo.setText(info);
        // Visibility is set on every bind because holders are recycled, and a row hidden for one
        // entry must show again for the next. GONE rather than INVISIBLE, so an empty line takes
        // no space.
        holder.tvInfo.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tvDescription.setText(blog.getDescription() == null ? "" : blog.getDescription());
        // The listener is replaced on each bind, so a recycled row opens the entry now bound to
        // it, captured in the final local.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = blog.getBlogUrl();
                // A null or invalid URL makes the tap do nothing. The title goes as link_name and
                // may be null.
                if (url != null && RegExpValidatorUtils.IsUrl(url)) {
                    Intent intent = WebLinkActivity.getStartIntent(v.getContext());
                    intent.putExtra("link_url", url);
                    intent.putExtra("link_name", blog.getTitle());
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Caches the row's views so binding does not search the layout each time.
     */
    static class BlogViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvInfo;
        final TextView tvDescription;

        BlogViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
