/*
 * Shows a list of unpaid orders with pull-to-refresh and load-more, and sends taps on an order to
 * payment or to the detail screen. onCreateView injects dependencies, binds views, attaches the
 * presenter and reads the pay state from the arguments. setUp wraps the adapter so a
 * SwipeToLoadHelper can page it, and init asks the presenter for the first load. The presenter
 * answers through the MvpView callbacks, and card or recharge answers open PayActivity for a
 * result. A refresh and a load-more each disable the other gesture until their own completion
 * callback turns it back on.
 */
package pelberex.epay.app.android.ui.orders.nopay;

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

public class NoPayOrderFragment extends BaseFragment implements NoPayOrderMvpView, NoPayOrderAdapter.Callback, SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    private static final String TAG = "AllOrderFragment";

    @Inject
    NoPayOrderMvpPresenter<NoPayOrderMvpView> mPresenter;

    @Inject
    NoPayOrderAdapter mNoPayOrderAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in setUp, so both are null until setUp has run; the refresh, load and completion
     * callbacks all use them.
     */
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;

    /**
     * Argument key written by newInstance and read back in onCreateView.
     */
    private static final String BundelKey = "state";

    /**
     * Stays -1 until onCreateView reads the argument or init overwrites it; it is sent to the
     * presenter on the first load and on retry.
     */
    private int currentPayState = -1;

    /**
     * Stores the numeric state rather than the enum, because Bundle arguments need a primitive
     * here and survive the fragment being recreated.
     */
    public static NoPayOrderFragment newInstance(OrderPayState mOrderPayState) {
        NoPayOrderFragment fragment = new NoPayOrderFragment();
        Bundle args = new Bundle();
        args.putInt(BundelKey, mOrderPayState.getOrderPayState());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, container, false);
        ActivityComponent component = getActivityComponent();
        // With no activity component, none of the injection, binding, presenter attach or argument
        // read happen, so the injected fields stay null and currentPayState stays -1.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
            mNoPayOrderAdapter.setCallback(this);
            // Falls back to -1 when the arguments hold no state.
            currentPayState = getArguments().getInt(BundelKey, -1);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is scaled in and travels from an offset of 50 to 200 pixels as the user
        // pulls.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50,
                200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // set layout manager
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The RecyclerView receives the wrapper rather than mNoPayOrderAdapter, which is why the
        // completion callbacks notify mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(mNoPayOrderAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Forces the unpaid state whatever the arguments held, then starts the first load.
     */
    public void init() {
        currentPayState = OrderPayState.ORDER_PAY_STATE_NOPAY.getOrderPayState();
        mPresenter.onViewCreate(currentPayState);
    }

    /**
     * Always reports not logged in; openLoginActivity below does nothing.
     */
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void openLoginActivity(DataManager.LoginType mode) {

    }

    @Override
    public void onEmptyViewRetryClick() {
        mPresenter.onViewCreate(currentPayState);
    }

    /**
     * State 0 goes to the payment flow, while states 1 and -1 open the detail screen; any other
     * state is ignored.
     */
    @Override
    public void onButtonViewClick(OrdersResponse.Content.Data mContent) {
        switch (mContent.getState()) {
            case 0:
                openPayActivity(mContent);
                break;
            case 1:
                openOrderDetailActivity(mContent.getId());
                break;
            case -1:
                openOrderDetailActivity(mContent.getId());
                break;
        }
    }

    /**
     * The presenter performs the cancel and answers through cancelOrderRefreshItem.
     */
    @Override
    public void onCancleOrderClick(int order_id) {
        mPresenter.cancelOrder(order_id);
    }

    @Override
    public void cancelOrderRefreshItem(int order_id) {
        // After the item is updated, onRefreshComplete is reused to stop the spinner, turn
        // load-more back on and notify the wrapper.
        mNoPayOrderAdapter.refreshItem(order_id);
        onRefreshComplete();
    }

    public void openOrderDetailActivity(int order_id) {
        Intent intent = OrderDetailActivity.getStartIntent(getActivity());
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    /**
     * Passed to startActivityForResult to tell an open-card payment result from a recharge result.
     */
    protected final static int OPEN_CARD_REQUEST_CODE = 1;
    protected final static int RECHARGE_REQUEST_CODE = 2;

    /**
     * Type 0 asks for the card state and type 1 for the recharge state, and the answers come back
     * through showCardInfo and showRechargeOrderDetail. Any other type does nothing.
     */
    public void openPayActivity(OrdersResponse.Content.Data mContent) {
        switch (mContent.getType()) {
            // 开卡
            case 0:
                mPresenter.cardStateRequest(mContent.getId());
                break;
            // 充值
            case 1:
                mPresenter.rechargeStateRequest(mContent.getId());
                break;
        }
    }

    public void openPayActivityForOpenCard(CardStateResponse.Content.InActive inActive, int order_id) {
        ArrayList<PaymentMode> mPaymentModeArrayList = getPaymentModes(inActive);
        // Fee and deposit are unboxed with intValue, so a null value from the response throws
        // here; the payment-mode list passed on can itself be null.
        Intent mIntent = PayActivity.getStartIntent(getActivity(), mPaymentModeArrayList, inActive.getFee().intValue(), inActive.getDeposit().intValue(), order_id);
        startActivityForResult(mIntent, OPEN_CARD_REQUEST_CODE);
    }

    public void openPayActivityForRecharge(OrderDetailResponse.Content mContent, int order_id, int rechargeMoney) {
        ArrayList<PaymentMode> mPaymentModeArrayList = getPaymentModes(mContent);
        Intent mIntent = PayActivity.getStartIntent(getActivity(), 0, mPaymentModeArrayList, rechargeMoney, mContent.getCard().getCard_no(), order_id);
        startActivityForResult(mIntent, RECHARGE_REQUEST_CODE);
    }

    /**
     * Returns null, not an empty list, when inActive or its tunnel list is null or empty.
     * Otherwise it makes one PaymentMode per tunnel in the same order, so two tunnels give a list
     * of two.
     */
    private ArrayList<PaymentMode> getPaymentModes(CardStateResponse.Content.InActive inActive) {
        ArrayList<PaymentMode> mPaymentModeArrayList = null;
        if (inActive != null && inActive.getTunnels() != null) {
            List<CardStateResponse.Content.InActive.Tunnel> tunnels = inActive.getTunnels();
            if (tunnels != null && tunnels.size() > 0) {
                mPaymentModeArrayList = new ArrayList<>();
                for (CardStateResponse.Content.InActive.Tunnel tunnel : tunnels) {
                    PaymentMode mPaymentMode = new PaymentMode(tunnel.getPayment(), tunnel.getProvider(), tunnel.getTpp_id());
                    mPaymentModeArrayList.add(mPaymentMode);
                }
            }
        }
        return mPaymentModeArrayList;
    }

    /**
     * Same rule as the card overload, applied to the order detail's tunnels: null when there are
     * none, otherwise one PaymentMode per tunnel.
     */
    private ArrayList<PaymentMode> getPaymentModes(OrderDetailResponse.Content mContent) {
        ArrayList<PaymentMode> mPaymentModeArrayList = null;
        if (mContent != null && mContent.getTunnels() != null) {
            List<OrderDetailResponse.Content.Tunnel> tunnels = mContent.getTunnels();
            if (tunnels != null && tunnels.size() > 0) {
                mPaymentModeArrayList = new ArrayList<>();
                for (OrderDetailResponse.Content.Tunnel tunnel : tunnels) {
                    PaymentMode mPaymentMode = new PaymentMode(tunnel.getPayment(), tunnel.getProvider(), tunnel.getTpp_id());
                    mPaymentModeArrayList.add(mPaymentMode);
                }
            }
        }
        return mPaymentModeArrayList;
    }

    @Override
    public void showCardInfo(CardStateResponse.Content contentData, int order_id) {
        // 0:未开卡  1:已开卡
        switch (contentData.getState()) {
            case 0:
                openPayActivityForOpenCard(contentData.getInactive(), order_id);
                break;
        }
    }

    @Override
    public void showRechargeOrderDetail(OrderDetailResponse.Content mContent) {
        // 0:未支付 1:支付成功 2:支付失败 3 取消订单
        switch (mContent.getState()) {
            case 0:
                openPayActivityForRecharge(mContent, mContent.getId(), mContent.getAmount());
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void setListData(List<OrdersResponse.Content.Data> dataList) {
        // The list is not redrawn here; the refresh or load-more completion callback notifies the
        // wrapper afterwards.
        mNoPayOrderAdapter.addItems(dataList);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super lets the presenter drop this view before the fragment's views are
        // torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until onRefreshComplete turns it back on, so a refresh and a page
        // load never overlap.
        mPresenter.onRefresh();
        // 禁用上拉加载更多
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        // 禁用下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    @Override
    public void setPageState(boolean isLoading) {
        // true hides the list.
        mSwipeRefreshLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshComplete() {
        // Stops the spinner and turns load-more back on, then notifies the wrapper because the
        // wrapper is the adapter attached to the RecyclerView.
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        // Mirrors onRefreshComplete: it turns the refresh gesture back on and ends the helper's
        // loading state before notifying the wrapper.
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onInitLoadFailed() {
        // Hides the list; only setPageState(false) makes it visible again.
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }
}
