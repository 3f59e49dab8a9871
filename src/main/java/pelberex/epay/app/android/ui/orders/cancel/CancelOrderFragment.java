/*
 * Shows a paged list of cancelled orders and turns row clicks into detail, cancel or payment
 * flows, while the presenter does all the network work. The presenter is attached in onCreateView
 * and detached in onDestroyView. It calls back setListData, setPageState and the completion
 * methods, which turn back on whichever of pull-to-refresh or load-more was switched off when the
 * other started. Payment takes two steps: openPayActivity asks the presenter for card state or
 * order detail, then showCardInfo or showRechargeOrderDetail builds payment modes from the
 * returned tunnels and starts the pay screen for a result.
 */
package pelberex.epay.app.android.ui.orders.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.data.network.model.OrdersResponse;
import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.main.PaymentMode;
import pelberex.epay.app.android.ui.orders.OrderPayState;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailActivity;
import pelberex.epay.app.android.ui.pay.PayActivity;
import pelberex.epay.app.android.widget.ui.AdapterWrapper;
import pelberex.epay.app.android.widget.ui.SwipeToLoadHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CancelOrderFragment extends BaseFragment implements CancelOrderMvpView, CancelOrderAdapter.Callback,
        SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    /**
     * Argument key under which newInstance stores the pay state and onCreateView reads it back.
     */
    private static final String BundelKey = "state";
    private static final String TAG = "AllOrderFragment";
    /**
     * Pay state sent to the presenter on each first load or retry; it stays -1 until the arguments
     * are read or init runs.
     */
    private int currentPayState = -1;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Request codes given to startActivityForResult so the open-card payment result (1) can be
     * told apart from the recharge payment result (2).
     */
    protected static final int OPEN_CARD_REQUEST_CODE = 1;
    protected static final int RECHARGE_REQUEST_CODE = 2;

    /**
     * Stores only the state's numeric value in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static CancelOrderFragment newInstance(OrderPayState state) {
        CancelOrderFragment fragment = new CancelOrderFragment();
        Bundle args = new Bundle();
        args.putInt(BundelKey, state.getOrderPayState());
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    CancelOrderMvpPresenter<CancelOrderMvpView> mPresenter;
    @Inject
    CancelOrderAdapter mCancelOrderAdapter;
    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.swipRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, container, false);
        // Injection, view binding, presenter attach and argument reading all happen only when an
        // activity component exists; without one, the injected fields stay null.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            // The presenter is attached before anything can call into it, so its callbacks have a
            // view to reach.
            mPresenter.onAttach(this);
            mCancelOrderAdapter.setCallback(this);
            // Falls back to -1 when no state argument was given.
            currentPayState = getArguments().getInt(BundelKey, -1);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner scales in and travels from an offset of 50 to 200 pixels.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The wrapper, not the raw adapter, is attached to the RecyclerView, which is why the
        // completion callbacks notify the wrapper.
        mAdapterWrapper = new AdapterWrapper(mCancelOrderAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Sets the cancelled state whatever the argument held, then starts a first load through the
     * presenter.
     */
    public void init() {
        currentPayState = OrderPayState.ORDER_PAY_STATE_CANCEL.getOrderPayState();
        mPresenter.onViewCreate(currentPayState);
    }

    @Override
    public void onEmptyViewRetryClick() {
        // A retry repeats the first load with the same state, which starts again from page 0.
        mPresenter.onViewCreate(currentPayState);
    }

    @Override
    public void onButtonViewClick(OrdersResponse.Content.Data mContent) {
        // States -1 and 1 open the detail screen, 0 starts the payment path, and any other value
        // does nothing.
        switch (mContent.getState()) {
            case -1:
                openOrderDetailActivity(mContent.getId());
                break;
            case 0:
                openPayActivity(mContent);
                break;
            case 1:
                openOrderDetailActivity(mContent.getId());
                break;
        }
    }

    //取消订单
    @Override
    public void onCancleOrderClick(int order_id) {
        // On success the presenter calls back cancelOrderRefreshItem with the same id.
        mPresenter.cancelOrder(order_id);
    }

    @Override
    public void cancelOrderRefreshItem(int order_id) {
        mCancelOrderAdapter.refreshItem(order_id);
    }

    public void openOrderDetailActivity(int order_id) {
        Intent intent = OrderDetailActivity.getStartIntent(getActivity());
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    public void openPayActivity(OrdersResponse.Content.Data mContent) {
        // Type 0 fetches card state for an open-card payment and type 1 fetches order detail for a
        // recharge; the presenter answers through showCardInfo or showRechargeOrderDetail, and
        // other types do nothing.
        switch (mContent.getType()) {
            case 0:
                mPresenter.cardStateRequest(mContent.getId());
                break;
            case 1:
                mPresenter.rechargeStateRequest(mContent.getId());
                break;
        }
    }

    //开卡支付
    public void openPayActivityForOpenCard(CardStateResponse.Content.InActive inActive, int order_id) {
        // Fee and deposit pass through intValue, so any fractional part is dropped; a null list of
        // modes is passed on as it is.
        ArrayList<PaymentMode> paymentModes = getPaymentModes(inActive);
        startActivityForResult(PayActivity.getStartIntent(getActivity(),
                paymentModes,
                inActive.getFee().intValue(),
                inActive.getDeposit().intValue(),
                order_id), OPEN_CARD_REQUEST_CODE);
    }

    //充值支付
    public void openPayActivityForRecharge(OrderDetailResponse.Content content, int order_id, int rechargeMoney) {
        ArrayList<PaymentMode> paymentModes = getPaymentModes(content);
        startActivityForResult(PayActivity.getStartIntent(getActivity(),
                0, paymentModes, rechargeMoney,
                content.getCard().getCard_no(),
                order_id), RECHARGE_REQUEST_CODE);
    }

    /**
     * Returns null when the section, its tunnel list, or that list is empty; otherwise it builds
     * one PaymentMode per tunnel in list order, so two tunnels give a list of two.
     */
    private ArrayList<PaymentMode> getPaymentModes(CardStateResponse.Content.InActive inActive) {
        if (inActive == null || inActive.getTunnels() == null) return null;
        List<CardStateResponse.Content.InActive.Tunnel> tunnels = inActive.getTunnels();
        ArrayList<PaymentMode> modes = null;
        if (tunnels != null && tunnels.size() > 0) {
            modes = new ArrayList<>();
            for (CardStateResponse.Content.InActive.Tunnel tunnel : tunnels) {
                PaymentMode mode = new PaymentMode(tunnel.getPayment(),
                        tunnel.getProvider(), tunnel.getTpp_id());
                modes.add(mode);
            }
        }
        return modes;
    }

    /**
     * Same mapping as the card-state version, applied to the tunnels of an order detail, with the
     * same null results.
     */
    private ArrayList<PaymentMode> getPaymentModes(OrderDetailResponse.Content content) {
        if (content == null || content.getTunnels() == null) return null;
        List<OrderDetailResponse.Content.Tunnel> tunnels = content.getTunnels();
        ArrayList<PaymentMode> modes = null;
        if (tunnels != null && tunnels.size() > 0) {
            modes = new ArrayList<>();
            for (OrderDetailResponse.Content.Tunnel tunnel : tunnels) {
                PaymentMode mode = new PaymentMode(tunnel.getPayment(),
                        tunnel.getProvider(), tunnel.getTpp_id());
                modes.add(mode);
            }
        }
        return modes;
    }

    @Override
    public void showCardInfo(CardStateResponse.Content content, int order_id) {
        // Only card state 0 leads to the open-card payment, using the inactive section; other
        // states do nothing.
        switch (content.getState()) {
            case 0:
                openPayActivityForOpenCard(content.getInactive(), order_id);
                break;
        }
    }

    @Override
    public void showRechargeOrderDetail(OrderDetailResponse.Content content) {
        // Only order state 0 opens the recharge payment, using the detail's own id and amount.
        switch (content.getState()) {
            case 0:
                openPayActivityForRecharge(content, content.getId(),
                        content.getAmount());
                break;
        }
    }

    @Override
    public void setListData(List<OrdersResponse.Content.Data> data) {
        // The presenter passes its whole accumulated list on every call, not just the new page.
        mCancelOrderAdapter.addItems(data);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter while the views it drives still exist.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void openLoginActivity(DataManager.LoginType loginType) {
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh runs; onRefreshComplete turns it back on.
        mPresenter.onRefresh();
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        // Pull-to-refresh is switched off while a load-more runs; onLoadMoreComplete turns it back
        // on, so the UI never starts both at once.
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    @Override
    public void setPageState(boolean isLoading) {
        // True hides the list while a first load runs; false shows it again.
        mSwipeRefreshLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        // Notifies the wrapper because it is the adapter attached to the list.
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onInitLoadFailed() {
        // Hides the list after a failed first load; a retry comes back through
        // onEmptyViewRetryClick.
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }
}
