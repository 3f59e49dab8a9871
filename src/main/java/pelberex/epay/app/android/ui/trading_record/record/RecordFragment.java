/*
 * Shows the recharge records as one tab of the trading record screen, leaving paging and pull to
 * refresh to the base fragment and the loading to an injected presenter. The base fragment's pull
 * and load-more events call refresh and loadMore, which go straight to the presenter, and the
 * presenter hands each page back through setListData into the adapter. The presenter is attached
 * in inject and detached in onDestroyView.
 */
package pelberex.epay.app.android.ui.trading_record.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.android.framework.mvp.data.network.model.RecordsResponse;
import app.android.framework.mvp.di.component.ActivityComponent;

import pelberex.epay.app.android.ui.trading_record.TradRecordListFragment;
import pelberex.epay.app.android.ui.trading_record.TradRecordState;

import java.util.List;

import javax.inject.Inject;

/**
 * 充值记录 tab: the card's recharges, paged, with pull to refresh and load more.
 */
public class RecordFragment extends TradRecordListFragment implements RecordMvpView, RecordAdapter.Callback {

    private static final String BundelKey = "state";

    @Inject
    RecordMvpPresenter<RecordMvpView> mPresenter;

    @Inject
    RecordAdapter mRecordAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    /**
     * Saves the given state's number in the arguments under "state".
     */
    public static RecordFragment newInstance(TradRecordState tradRecordState) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putInt(BundelKey, tradRecordState.getTradRecordState());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(ActivityComponent component) {
        // Fills the injected fields first; the presenter and adapter are null until this runs, so
        // the next two lines depend on it.
        component.inject(this);
        mPresenter.onAttach(this);
        mRecordAdapter.setCallback(this);
    }

    @Override
    protected void setUp(View view) {
        setUpList(mRecordAdapter, mLayoutManager);

        // First tab: loads as soon as its view exists; TradRecordActivity reloads it through
        // init() when its tab is chosen again.
        init();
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
    public void setListData(List<RecordsResponse.Content.Data> data) {
        mRecordAdapter.addItems(data);
    }

    @Override
    public void onDestroyView() {
        // Detaches before super, pairing the onAttach made in inject with one onDetach for each
        // view.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
