/*
 * Binds a list of open-source projects to RecyclerView rows, each showing a title and a
 * description. Tapping a row opens the project's link in WebLinkActivity. The list given to the
 * constructor is the only data store: addItems appends to it and redraws, and onBindViewHolder
 * reads from it by position. Rows use the same list_item_feed layout as blog rows, with the info
 * line always hidden. RepoViewHolder looks up the three TextViews once per inflated row.
 */
package pelberex.epay.app.android.ui.feed.opensource;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.OpenSourceResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.web.WebLinkActivity;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;

import java.util.List;

/**
 * 开源项目：标题、简介；点击打开项目页面。
 */
public class OpenSourceAdapter extends RecyclerView.Adapter<OpenSourceAdapter.RepoViewHolder> {

    /**
     * Held by reference, so addItems needs a mutable list; an unmodifiable one would throw on
     * addAll.
     */
    private final List<OpenSourceResponse.Repo> mRepoList;

    public OpenSourceAdapter(List<OpenSourceResponse.Repo> repoList) {
        mRepoList = repoList;
    }

    public void addItems(List<OpenSourceResponse.Repo> repoList) {
        mRepoList.addAll(repoList);
        // Rebinds every row, not just the new range, so appended projects show at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRepoList.size();
    }

    @Override
    public RepoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(RepoViewHolder holder, int position) {
        final OpenSourceResponse.Repo repo = mRepoList.get(position);
        holder.tvTitle.setText(repo.getTitle() == null ? "" : repo.getTitle());
        // Projects have no author or date, so the info line of the layout is hidden on every bind.
        holder.tvInfo.setVisibility(View.GONE);
        holder.tvDescription.setText(repo.getDescription() == null ? "" : repo.getDescription());
        // Replaced on each bind, so a recycled row opens the project now bound to it through the
        // final local.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = repo.getProjectUrl();
                // A null or invalid project URL makes the tap do nothing. A null title is passed
                // on as link_name unchanged.
                if (url != null && RegExpValidatorUtils.IsUrl(url)) {
                    Intent intent = WebLinkActivity.getStartIntent(v.getContext());
                    intent.putExtra("link_url", url);
                    intent.putExtra("link_name", repo.getTitle());
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Keeps the row's views; tvInfo is found only so it can be hidden.
     */
    static class RepoViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvInfo;
        final TextView tvDescription;

        RepoViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
