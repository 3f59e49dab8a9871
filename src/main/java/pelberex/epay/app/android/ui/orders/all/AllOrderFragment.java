/*
 * Shows a paged, pull-to-refresh list of orders. Each item's button either opens the order detail
 * screen or starts a payment. In onCreateView, Dagger fills the presenter, adapter and layout
 * manager. setUp then wires the refresh layout, wraps the adapter for load-more and calls init to
 * request the first page. The presenter reports back through the view methods, and the completion
 * callbacks stop the spinners and redraw the list. Refresh and load-more switch each other off
 * until their completion callback runs.
 */
package pelberex.epay.app.android.ui.orders.all;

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

public class AllOrderFragment extends BaseFragment implements AllOrderMvpView, AllOrderAdapter.Callback,
        SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {
    private static final String TAG = "AllOrderFragment";

    /**
     * Key under which newInstance stores the pay state and onCreateView reads it back.
     */
    private static final String BundelKey = "state";

    /**
     * Request codes passed to startActivityForResult for the recharge and open-card payment flows.
     */
    protected static final int RECHARGE_REQUEST_CODE = 2;
    protected static final int OPEN_CARD_REQUEST_CODE = 1;

    @Inject
    AllOrderMvpPresenter<AllOrderMvpView> mPresenter;

    @Inject
    AllOrderAdapter mAllOrderAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Stays -1 until onCreateView reads the arguments. It is also -1 if the key is absent.
     */
    private int currentPayState = -1;

    /**
     * load more helper
     */
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * The adapter actually set on the RecyclerView, so change notifications go to it rather than
     * to the inner adapter.
     */
    private AdapterWrapper mAdapterWrapper;

    public static AllOrderFragment newInstance(OrderPayState orderPayState) {
        AllOrderFragment allOrderFragment = new AllOrderFragment();

        Bundle bundle = new Bundle();
        // Only the int value is stored. For example, ORDER_PAY_STATE_ALL is stored as 99.
        bundle.putInt(BundelKey, orderPayState.getOrderPayState());
        allOrderFragment.setArguments(bundle);

        return allOrderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_order_all, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Without an activity component, nothing is injected or bound, and currentPayState stays
        // -1.
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            // Injection must come before this call and before setCallback, since both use injected
            // fields.
            mPresenter.onAttach(this);

            mAllOrderAdapter.setCallback(this);

            Bundle bundle = getArguments();
            currentPayState = bundle.getInt(BundelKey, -1);
        }

        return view;
    }


    @Override
    protected void setUp(View view) {
        //set up SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner scales in and travels between offsets 50 and 200 pixels.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        //set up the RecycleView
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The helper watches the RecyclerView and the wrapper. The wrapper, not the raw adapter,
        // must be the one set on the list.
        mAdapterWrapper = new AdapterWrapper(mAllOrderAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);

        // Starts the first load once the list is wired.
        init();
    }

    public void init() {
        // Forces the all-orders value 99, replacing whatever was read from the arguments.
        currentPayState = OrderPayState.ORDER_PAY_STATE_ALL.getOrderPayState();
        mPresenter.onViewCreate(currentPayState);
    }

    @Override
    public void onEmptyViewRetryClick() {
        // Retries with the same state as the last init.
        mPresenter.onViewCreate(currentPayState);
    }

    /**
     * order item button callback
     *
     * @param mContent regard content data
     */
    @Override
    public void onButtonViewClick(OrdersResponse.Content.Data mContent) {

        // -1 (cancelled) and 1 (paid) open the detail screen, and 0 (unpaid) starts payment. Any
        // other state is ignored.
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
     * cancel click, posts the cancellation of the order
     *
     * @param order_id id of the order to cancel
     */
    @Override
    public void onCancleOrderClick(final int order_id) {
        mPresenter.cancelOrder(order_id);
    }

    @Override
    public void cancelOrderRefreshItem(int order_id) {
        // onRefreshComplete also resets the spinner and notifies the wrapper, so the changed item
        // is redrawn.
        mAllOrderAdapter.refreshItem(order_id);
        onRefreshComplete();
    }

    public void openOrderDetailActivity(int order_id) {
        Intent intent = OrderDetailActivity.getStartIntent(getActivity());
        // The detail screen receives the id under the extra key "order_id".
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    public void openPayActivity(OrdersResponse.Content.Data mContent) {
        // order type: 0 open card, 1 recharge
        switch (mContent.getType()) {
            case 0:
                // Order types other than 0 and 1 do nothing.
                mPresenter.cardStateRequest(mContent.getId());
                break;
            case 1:
                mPresenter.rechargeStateRequest(mContent.getId());
                break;
        }
    }

    public void openPayActivityForOpenCard(CardStateResponse.Content.InActive inActive, int order_id) {
        ArrayList<PaymentMode> paymentModes = getPaymentModes(inActive);
        // Fee and deposit are narrowed with intValue() before being passed to the pay screen.
        startActivityForResult(PayActivity.getStartIntent(getActivity(), paymentModes, inActive.getFee().intValue(),
                inActive.getDeposit().intValue(), order_id), OPEN_CARD_REQUEST_CODE);
    }

    public void openPayActivityForRecharge(OrderDetailResponse.Content content, int order_id, int rechargeMoney) {
        ArrayList<PaymentMode> paymentModes = getPaymentModes(content);
        // Carries the recharge amount, the card number and the order id. The request code tells
        // the two payment flows apart.
        startActivityForResult(PayActivity.getStartIntent(getActivity(), 0, paymentModes,
                rechargeMoney, content.getCard().getCard_no(), order_id), RECHARGE_REQUEST_CODE);
    }

    private ArrayList<PaymentMode> getPaymentModes(CardStateResponse.Content.InActive inActive) {
        // Returns null when the input is null or has no tunnels. Otherwise it builds one
        // PaymentMode per tunnel in list order; for example, two tunnels give a list of two.
        ArrayList<PaymentMode> paymentModes = null;
        if (inActive != null && inActive.getTunnels() != null) {
            List<CardStateResponse.Content.InActive.Tunnel> tunnels = inActive.getTunnels();
            if (tunnels != null && tunnels.size() > 0) {
                paymentModes = new ArrayList<>();
                for (CardStateResponse.Content.InActive.Tunnel tunnel : tunnels) {
                    PaymentMode paymentMode =
                            new PaymentMode(tunnel.getPayment(), tunnel.getProvider(), tunnel.getTpp_id());
                    paymentModes.add(paymentMode);
                }
            }
        }
        return paymentModes;
    }

    private ArrayList<PaymentMode> getPaymentModes(OrderDetailResponse.Content content) {
        // Same mapping as the card-state overload, applied to tunnels from an order detail.
        ArrayList<PaymentMode> paymentModes = null;
        if (content != null && content.getTunnels() != null) {
            List<OrderDetailResponse.Content.Tunnel> tunnels = content.getTunnels();
            if (tunnels != null && tunnels.size() > 0) {
                paymentModes = new ArrayList<>();
                for (OrderDetailResponse.Content.Tunnel tunnel : tunnels) {
                    PaymentMode paymentMode =
                            new PaymentMode(tunnel.getPayment(), tunnel.getProvider(), tunnel.getTpp_id());
                    paymentModes.add(paymentMode);
                }
            }
        }
        return paymentModes;
    }

    @Override
    public void showCardInfo(CardStateResponse.Content card, int order_id) {
        // Only card state 0 leads to payment. Any other state opens nothing.
        switch (card.getState()) {
            case 0:
                openPayActivityForOpenCard(card.getInactive(), order_id);
                break;
        }
    }

    @Override
    public void showRechargeOrderDetail(OrderDetailResponse.Content content) {
        switch (content.getState()) {
            case 0:
                // Only state 0 leads to payment. The detail's own id and amount become the order
                // id and recharge money.
                openPayActivityForRecharge(content, content.getId(), content.getAmount());
                break;
        }
    }


    @Override
    public void setListData(List<OrdersResponse.Content.Data> data) {
        // Only hands the data to the inner adapter. The list is redrawn when a completion callback
        // notifies the wrapper.
        mAllOrderAdapter.addItems(data);
    }


    @Override
    public void onDestroyView() {
        // Detaches the presenter before the view is torn down, so later results do not reach a
        // destroyed view.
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
        mPresenter.onRefresh();
        // Load-more stays off until onRefreshComplete so the two loads cannot overlap.
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        // Pull-to-refresh stays off until onLoadMoreComplete turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    @Override
    public void setPageState(boolean isLoading) {
        // True hides the whole list area while the first load runs.
        mSwipeRefreshLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Re-enables the load-more that onRefresh turned off.
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        mAdapterWrapper.notifyDataSetChanged();
    }


    @Override
    public void onLoadMoreComplete() {
        // Re-enables the pull-to-refresh that onLoad turned off, then ends the helper's loading
        // state.
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }


    @Override
    public void onInitLoadFailed() {
        // Hides the list area, which has the same visible effect as setPageState(true).
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

}
