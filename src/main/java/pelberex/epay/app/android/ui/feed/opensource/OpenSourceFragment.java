/*
 * Open-source project tab. onCreateView injects the presenter, adapter and layout manager from the
 * activity component and attaches itself to the presenter. setUp then wires the RecyclerView and
 * starts the load, and results return through updateRepo into the adapter. onDestroyView detaches
 * the presenter. If there is no activity component, nothing is injected, setUp returns early and
 * the list stays empty.
 */
package pelberex.epay.app.android.ui.feed.opensource;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.framework.mvp.data.network.model.OpenSourceResponse;
import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.R;

import java.util.List;

import javax.inject.Inject;

/**
 * 资讯：开源项目标签页
 */
public class OpenSourceFragment extends BaseFragment implements OpenSourceMvpView {

    @Inject
    OpenSourceMvpPresenter<OpenSourceMvpView> mPresenter;

    @Inject
    OpenSourceAdapter mOpenSourceAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    /**
     * No arguments are needed; the empty Bundle is set so getArguments() is non-null.
     */
    public static OpenSourceFragment newInstance() {
        Bundle args = new Bundle();
        OpenSourceFragment fragment = new OpenSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_list, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Must run before onAttach, since mPresenter is null until injected.
            component.inject(this);
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Covers the case where onCreateView had no component; every injected field is still null
        // then.
        if (mPresenter == null) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is set before onViewPrepared, so updateRepo always has a list attached to
        // receive items.
        recyclerView.setAdapter(mOpenSourceAdapter);

        mPresenter.onViewPrepared();
    }

    @Override
    public void updateRepo(List<OpenSourceResponse.Repo> repoList) {
        // Appends rather than replaces, so loading twice would show each project twice.
        mOpenSourceAdapter.addItems(repoList);
    }

    @Override
    public void onDestroyView() {
        // Null when injection was skipped.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }
}
