/*
 * Shows the consumption records as a tab of the trading record screen, built like the recharge
 * tab: the base fragment turns pulls and scrolls into refresh and loadMore, these go to the
 * injected presenter, and pages come back through setListData into the adapter. The presenter is
 * attached in inject and detached in onDestroyView.
 */
package pelberex.epay.app.android.ui.trading_record.resume;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.android.framework.mvp.data.network.model.ConsumeResponse;
import app.android.framework.mvp.di.component.ActivityComponent;

import pelberex.epay.app.android.ui.trading_record.TradRecordListFragment;
import pelberex.epay.app.android.ui.trading_record.TradRecordState;

import java.util.List;

import javax.inject.Inject;

/**
 * 消费记录 tab: the rides paid with the card, paged, with pull to refresh and load more.
 */
public class ResumeFragment extends TradRecordListFragment implements ResumeMvpView, ResumeAdapter.Callback {

    private static final String BundelKey = "state";

    @Inject
    ResumeMvpPresenter<ResumeMvpView> mPresenter;

    @Inject
    ResumeAdapter mResumeAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    /**
     * Stores the state's number under "state" in the arguments.
     */
    public static ResumeFragment newInstance(TradRecordState tradRecordState) {
        ResumeFragment fragment = new ResumeFragment();
        Bundle args = new Bundle();
        args.putInt(BundelKey, tradRecordState.getTradRecordState());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(ActivityComponent component) {
        // Must run before the next two lines, which use the injected fields.
        component.inject(this);
        mPresenter.onAttach(this);
        mResumeAdapter.setCallback(this);
    }

    @Override
    protected void setUp(View view) {
        // Unlike the recharge tab, nothing loads here; the first page waits until init() is called
        // when this tab is chosen.
        setUpList(mResumeAdapter, mLayoutManager);
    }

    @Override
    public void init() {
        mPresenter.onViewCreate();
    }

    @Override
    protected void refresh() {
        mPresenter.onRefresh();
    }

    @Override
    protected void loadMore() {
        mPresenter.onLoadMore();
    }

    @Override
    public void setListData(List<ConsumeResponse.Content.Data> data) {
        mResumeAdapter.addItems(data);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
