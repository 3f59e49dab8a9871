/*
 * Shows a paged list of orders with pull-to-refresh and swipe-to-load-more, and sends a tapped
 * order either to its detail screen or into payment. The fragment is the view side of an MVP pair:
 * it passes first-load, refresh, load-more, cancel and pre-payment lookup requests to the injected
 * presenter, which answers through the FinishOrderMvpView callbacks. The recycler view holds the
 * injected adapter wrapped in an AdapterWrapper, and a SwipeToLoadHelper on that wrapper raises
 * load-more. Pull-to-refresh and load-more switch each other off while running and are switched
 * back on in the matching completion callback. Payment takes two steps: a presenter lookup first,
 * then PayActivity is started for a result with one request code per payment kind.
 */
package pelberex.epay.app.android.ui.orders.finish;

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

public class FinishOrderFragment extends BaseFragment implements FinishOrderMvpView, FinishOrderAdapter.Callback, SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    private static final String TAG = "AllOrderFragment";

    /**
     * Argument key under which newInstance stores the pay state and onCreateView reads it back.
     */
    private static final String BundelKey = "state";
    /**
     * Request codes handed to startActivityForResult so results from opening a card and from
     * recharging can be told apart.
     */
    protected static final int OPEN_CARD_REQUEST_CODE = 0x01;
    protected static final int RECHARGE_REQUEST_CODE = 0x02;


    @Inject
    FinishOrderMvpPresenter<FinishOrderMvpView> mPresenter;
    @Inject
    FinishOrderAdapter mFinishOrderAdapter;
    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Pay-state number sent to the presenter on first load and on retry; -1 until it is read from
     * the arguments or set by init.
     */
    private int currentPayState = -1;

    public FinishOrderFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the state's integer in the arguments, so the state must be non-null here.
     */
    public static FinishOrderFragment newInstance(OrderPayState state) {
        FinishOrderFragment fragment = new FinishOrderFragment();
        Bundle args = new Bundle();
        args.putInt(BundelKey, state.getOrderPayState());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection, view binding, presenter attach and the adapter callback run only when an
        // activity component exists; the pay state is read afterwards and defaults to -1 when the
        // argument is missing.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
            mFinishOrderAdapter.setCallback(this);
            currentPayState = getArguments().getInt(BundelKey, -1);
        }
        return view;
    }

    /**
     * Wires refresh and load-more on the views bound in onCreateView. The recycler view gets the
     * AdapterWrapper rather than the raw adapter so SwipeToLoadHelper can drive load-more through
     * it, which is why the completion callbacks notify the wrapper.
     */
    @Override
    protected void setUp(View view) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner scales in while moving from an offset of 50 to 200 pixels.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapterWrapper = new AdapterWrapper(mFinishOrderAdapter);
        // The helper gets the same wrapper that becomes the adapter below, and reports load-more
        // to onLoad.
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);

        mRecyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Fixes the pay state to the finished-order state and starts the first load; the presenter
     * calls setPageState at once, so the views must already be bound.
     */
    public void init() {
        currentPayState = OrderPayState.ORDER_PAY_STATE_FINISH.getOrderPayState();
        mPresenter.onViewCreate(currentPayState);
    }

    /**
     * Retries the first load with the stored pay state, which also resets the presenter to page 0.
     */
    @Override
    public void onEmptyViewRetryClick() {
        mPresenter.onViewCreate(currentPayState);
    }

    @Override
    public void onButtonViewClick(OrdersResponse.Content.Data mContent) {
        // States -1 and 1 open the order's detail screen and 0 starts payment; any other state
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

    /**
     * Cancelling goes through the presenter, which calls cancelOrderRefreshItem only on a
     * successful response.
     */
    @Override
    public void onCancleOrderClick(int order_id) {
        mPresenter.cancelOrder(order_id);
    }

    /**
     * Asks the adapter to update the row of the cancelled order, found by its id.
     */
    @Override
    public void cancelOrderRefreshItem(int order_id) {
        mFinishOrderAdapter.refreshItem(order_id);
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void openLoginActivity(DataManager.LoginType loginType) {

    }

    /**
     * The detail screen receives the order id under the "order_id" extra.
     */
    public void openOrderDetailActivity(int order_id) {
        Intent intent = OrderDetailActivity.getStartIntent(getActivity());
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    public void openPayActivity(OrdersResponse.Content.Data mContent) {
        // Type 0 looks up card state (card-opening payment) and type 1 fetches the order detail
        // (recharge); the presenter answers through showCardInfo or showRechargeOrderDetail. Other
        // types do nothing.
        switch (mContent.getType()) {
            case 0:
                mPresenter.cardStateRequest(mContent.getId());
                break;
            case 1:
                mPresenter.rechargeStateRequest(mContent.getId());
                break;
        }
    }

    /**
     * Uses the inactive card's tunnels as payment modes and its fee and deposit converted with
     * intValue; the result returns with OPEN_CARD_REQUEST_CODE.
     */
    public void openPayActivityForOpenCard(CardStateResponse.Content.InActive inActive, int order_id) {
        ArrayList<PaymentMode> paymentModes = getPaymentModes(inActive);
        Intent intent = PayActivity.getStartIntent(getActivity(), paymentModes, inActive.getFee().intValue(), inActive.getDeposit().intValue(), order_id);
        startActivityForResult(intent, OPEN_CARD_REQUEST_CODE);
    }

    /**
     * Passes the detail's tunnels as payment modes, the amount, the card number and 0 as the
     * second argument; the result returns with RECHARGE_REQUEST_CODE.
     */
    public void openPayActivityForRecharge(OrderDetailResponse.Content content, int order_id, int rechargeMoney) {
        ArrayList<PaymentMode> paymentModes = getPaymentModes(content);
        Intent intent = PayActivity.getStartIntent(getActivity(), 0, paymentModes, rechargeMoney, content.getCard().getCard_no(), order_id);
        startActivityForResult(intent, RECHARGE_REQUEST_CODE);
    }

    /**
     * Turns each tunnel into a PaymentMode from its payment, provider and tpp id, keeping list
     * order. Returns null, not an empty list, when the source is null, its tunnels are null or the
     * tunnel list is empty.
     */
    private ArrayList<PaymentMode> getPaymentModes(CardStateResponse.Content.InActive inActive) {
        ArrayList<PaymentMode> paymentModes = null;
        if (inActive == null || inActive.getTunnels() == null)
            return paymentModes;
        List<CardStateResponse.Content.InActive.Tunnel> tunnels = inActive.getTunnels();
        if (tunnels != null && tunnels.size() > 0) {
            paymentModes = new ArrayList<>();
            for (CardStateResponse.Content.InActive.Tunnel tunnel : tunnels) {
                PaymentMode mode = new PaymentMode(tunnel.getPayment(), tunnel.getProvider(), tunnel.getTpp_id());
                paymentModes.add(mode);
            }
        }
        return paymentModes;
    }

    /**
     * Same mapping over order-detail tunnels: for example two tunnels give a two-element list and
     * zero tunnels give null.
     */
    private ArrayList<PaymentMode> getPaymentModes(OrderDetailResponse.Content content) {
        ArrayList<PaymentMode> paymentModes = null;
        if (content == null || content.getTunnels() == null)
            return paymentModes;
        List<OrderDetailResponse.Content.Tunnel> tunnels = content.getTunnels();
        if (tunnels != null && tunnels.size() > 0) {
            paymentModes = new ArrayList<>();
            for (OrderDetailResponse.Content.Tunnel tunnel : tunnels) {
                PaymentMode mode = new PaymentMode(tunnel.getPayment(), tunnel.getProvider(), tunnel.getTpp_id());
                paymentModes.add(mode);
            }
        }
        return paymentModes;
    }


    @Override
    public void showCardInfo(CardStateResponse.Content content, int order_id) {
        // Only card state 0 leads to payment, using the inactive-card details; other states are
        // ignored.
        switch (content.getState()) {
            case 0:
                openPayActivityForOpenCard(content.getInactive(), order_id);
                break;
        }
    }

    @Override
    public void showRechargeOrderDetail(OrderDetailResponse.Content content) {
        // Only state 0 opens recharge payment, with the detail's id and amount; 1, 4, -1 and any
        // other state do nothing.
        switch (content.getState()) {
            case 0:
                openPayActivityForRecharge(content, content.getId(), content.getAmount());
                break;
            case 1:
            case 4:
            case -1:
            default:
                break;
        }
    }


    /**
     * Receives the presenter's whole accumulated list after every load, not just the newest page.
     */
    @Override
    public void setListData(List<OrdersResponse.Content.Data> data) {
        mFinishOrderAdapter.addItems(data);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the views go away; the presenter's callbacks check
        // isViewAttached before they touch the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during a refresh and is turned back on in onRefreshComplete.
        mPresenter.onRefresh();
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        // Pull-to-refresh stays off while more pages load and is restored in onLoadMoreComplete.
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    @Override
    public void setPageState(boolean isLoading) {
        // true hides the list area during the first load; false shows it.
        mSwipeRefreshLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshComplete() {
        // Called after a successful first load, or after a refresh that succeeded or failed. It
        // stops the spinner, re-enables load-more and redraws through the wrapper.
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        // Called when a load-more page arrives, when it fails with a handled error, or when no
        // pages remain.
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onInitLoadFailed() {
        // A failed first load leaves the list area hidden; onEmptyViewRetryClick restarts the
        // load.
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }
}
