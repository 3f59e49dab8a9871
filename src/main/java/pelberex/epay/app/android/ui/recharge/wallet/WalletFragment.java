/*
 * Shows a wallet recharge screen and hands the chosen amount to the payment screen. onCreateView
 * injects the presenter, binds views and attaches the presenter. setUp builds an empty amount
 * grid, then asks the presenter to load the config, which comes back through updateContent.
 * updateContent fills the logo, name, card number, balance, note and amount options and stores
 * mContent, cardNo and moneys for later use. A grid tap sets rechargeMoney, and the recharge
 * button checks it before starting PayActivity for a result; a successful result is copied into
 * the host activity's result, which then finishes.
 */
package pelberex.epay.app.android.ui.recharge.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.RechargeConfigResponse;
import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.GirdViewForScrollView;
import pelberex.epay.app.android.ui.main.PaymentMode;
import pelberex.epay.app.android.ui.pay.PayActivity;
import pelberex.epay.app.android.ui.recharge.RechargeAdapter;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WalletFragment extends BaseFragment implements WalletMvpView {

    protected static final int OPEN_CARD_REQUEST_CODE = 1;
    /**
     * Evaluates to 2; onActivityResult reacts only to this request code.
     */
    protected static final int RECHARGE_REQUEST_CODE = OPEN_CARD_REQUEST_CODE + 1;
    private static final String TAG = "WalletFragment";
    @BindView(R.id.iv_service_logo)
    ImageView iv_service_logo;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.tv_service_explain)
    TextView tv_service_explain;
    @BindView(R.id.tvBalanceMoney)
    TextView tvBalanceMoney;
    @BindView(R.id.tvCardID)
    TextView tvCardID;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.gvMoneys)
    GirdViewForScrollView gvMoneys;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @Inject
    WalletMvpPresenter<WalletMvpView> mPresenter;
    /**
     * Starts empty so initView can build the adapter and grid before any data arrives;
     * updateContent later replaces the reference with the wallet's menu list.
     */
    private List<Integer> moneys = new ArrayList<Integer>();
    private RechargeAdapter rechargeAdapter;
    /**
     * Stays null until updateContent runs; getPaymentModes reads the tunnels from it.
     */
    private RechargeConfigResponse.Content mContent = null;
    /**
     * Taken from the loaded config and passed to PayActivity as it stands, so it is null if
     * recharge is tapped before loading.
     */
    private String cardNo;
    /**
     * -1 acts as "nothing chosen"; checkCondition rejects any value <= 0, so recharge is blocked
     * until a grid cell is tapped.
     */
    private int rechargeMoney = -1;

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection, view binding and presenter attach all happen only when a component exists,
        // and setUp relies on the presenter and bound views set here.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        // initView must run first because updateContent calls rechargeAdapter.reloadRechargeList,
        // and the adapter is only created there.
        initView();
        mPresenter.onViewPrepared();
    }

    private void initView() {
        scrollView.smoothScrollTo(0, 0);
        rechargeAdapter = new RechargeAdapter(getActivity(), moneys);
        gvMoneys.setAdapter(rechargeAdapter);
        // moneys is still empty here, so the column count starts at 0 until updateContent sets it.
        gvMoneys.setNumColumns(moneys.size());
        gvMoneys.setGravity(Gravity.CENTER);
    }

    @OnItemClick(R.id.gvMoneys)
    void onMoneySelectedClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter only marks the cell; the amount comes from the fragment's own list. Example:
        // with menus [50, 100, 200], tapping position 1 sets rechargeMoney to 100.
        if (rechargeAdapter != null) {
            rechargeAdapter.setSelected(position);
        }
        if (moneys != null && moneys.size() > 0) {
            rechargeMoney = moneys.get(position);
        }
    }


    @Override
    public void updateContent(RechargeConfigResponse.Content content) {
        if (content != null) {
            mContent = content;
            String card_avatar = content.getLogo_uri();
            // The logo is loaded only when the URI passes IsUrl; otherwise the image view keeps
            // whatever drawable it already shows.
            if (RegExpValidatorUtils.IsUrl(card_avatar)) {
                if (RegExpValidatorUtils.IsUrl(card_avatar)) {
                    Picasso.with(getActivity()).load(card_avatar)
                            .placeholder(R.drawable.logo)   // optional
                            .error(R.drawable.logo)      // optional
                            .into(iv_service_logo);
                }
            }
            String cardName = content.getName();
            tv_service_name.setText(cardName);
            cardNo = content.getNo();
            tvCardID.setText(cardNo);
            // Name and card number are set on every non-null content, but balance, note and amount
            // options change only when a wallet is present.
            if (content.getWallet() != null) {
                String amount = null;
                try {
                    // The amount is narrowed to int before the fen-to-yuan conversion, so values
                    // beyond the int range wrap. If the conversion throws, amount stays null and
                    // the label is left as it was.
                    amount = AmountUtils.changeF2Y(Long.valueOf(content.getWallet().getAmount().intValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (amount != null) {
                    tvBalanceMoney.setText(amount + "元");
                }
                String note = content.getWallet().getNote();
                tv_service_explain.setText(note);
                // The reference is replaced even by a null or empty list; then the adapter is not
                // reloaded, the grid keeps its earlier cells, and taps no longer change
                // rechargeMoney.
                moneys = content.getWallet().getMenus();
                if (moneys != null && moneys.size() > 0) {
                    rechargeAdapter.reloadRechargeList(moneys);
                    // Caps the grid at four columns. Six amounts give 4 columns over two rows;
                    // three amounts give a single row of 3.
                    if (moneys.size() > 4) {
                        gvMoneys.setNumColumns(4);
                    } else {
                        gvMoneys.setNumColumns(moneys.size());
                    }
                }
            }

        }
    }

    /**
     * Returns null when the config is not loaded or has no tunnels; otherwise one PaymentMode per
     * tunnel in list order, built from payment, provider and tpp_id. A null result is passed
     * straight to PayActivity.
     */
    private ArrayList<PaymentMode> getPaymentModes() {
        ArrayList<PaymentMode> paymentModes = null;
        if (mContent != null && mContent.getTunnels() != null) {
            List<RechargeConfigResponse.Content.Tunnel> tunnels = mContent.getTunnels();
            if (tunnels != null && tunnels.size() > 0) {
                paymentModes = new ArrayList<>();
                for (RechargeConfigResponse.Content.Tunnel tunnel : tunnels) {
                    PaymentMode paymentMode = new PaymentMode(
                            tunnel.getPayment(),
                            tunnel.getProvider(),
                            tunnel.getTpp_id()
                    );
                    paymentModes.add(paymentMode);
                }
            }
        }
        return paymentModes;
    }

    /**
     * Only guards the amount; it shows a prompt and returns false when no positive amount is
     * selected.
     */
    private boolean checkCondition() {
        boolean result = true;
        if (rechargeMoney <= 0) {
            result = false;
            showMessage("请选择充值金额!");
        }
        return result;
    }

    @OnClick(R.id.btnRecharge)
    void onRechargeClick(View view) {
        if (checkCondition()) {
            openPayActivity();
        }
    }

    /**
     * The result of this launch returns to onActivityResult under RECHARGE_REQUEST_CODE.
     */
    @Override
    public void openPayActivity() {
        ArrayList<PaymentMode> paymentModes = getPaymentModes();
        startActivityForResult(PayActivity.getStartIntent(
                getActivity(),
                0,
                paymentModes,
                rechargeMoney,
                cardNo,
                0
        ), RECHARGE_REQUEST_CODE);
    }

    /**
     * Always reports not logged in, and openLoginActivity below does nothing.
     */
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void openLoginActivity(DataManager.LoginType loginType) {

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK combined with RECHARGE_REQUEST_CODE is handled; any other result or
        // request code is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case RECHARGE_REQUEST_CODE:
                        // Defaults to false when the payment screen sets no such extra; data is
                        // read without a null check on this path.
                        boolean recharge_state = data.getBooleanExtra("recharge_state", false);

                        // Reuses the host activity's own launch intent to carry recharge_state
                        // back to whatever opened the host, then finishes the host.
                        Intent retuenIntent = getBaseActivity().getIntent();
                        retuenIntent.putExtra("recharge_state", recharge_state);
                        getBaseActivity().setResult(Activity.RESULT_OK, retuenIntent);
                        getBaseActivity().finish();
                        break;
                }
                break;
        }
    }
}
