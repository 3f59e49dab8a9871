/*
 * Shows a payment screen for one of two orders: a recharge when the launch intent says the card
 * service is open, or a card-opening fee plus deposit when it is not. serviceState is fixed once
 * in initData and picks the branch at every later step: layout, order creation, status query and
 * result screen. The user ticks one payment channel (currentPayentMode), and confirming asks the
 * presenter to create a new order or re-pay order_id. The presenter answers through toPay, which
 * hands the signed data to the matching payment SDK; success then queries the order state and
 * finishes with a result intent. WeChat returns asynchronously, so the isDoingWeiXinPay flag
 * carries that case into onResume and onActivityResult.
 */
package pelberex.epay.app.android.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.CreateOrderResponse;
import app.android.framework.mvp.data.network.model.OpenCardOrderStateResponse;
import app.android.framework.mvp.data.network.model.RechargeOrderRequest;
import app.android.framework.mvp.data.network.model.RechargeOrderStateResponse;
import app.android.framework.mvp.data.network.model.SignDataResponse;
import app.android.framework.mvp.ui.base.BaseActivity;
import app.android.framework.mvp.utils.AppLogger;
import app.android.framework.mvp.utils.MyLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelberex.paylib.ailpay.AlipayPayManager;
import com.pelberex.paylib.ailpay.AlipayPayOverCallBack;
import com.pelberex.paylib.hebao.HeBaoPayInfoReq;
import com.pelberex.paylib.hebao.HeBaoPayManage;
import com.pelberex.paylib.hebao.HeBaoPayOverCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.MaterialDialog;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.ui.main.PaymentMode;
import pelberex.epay.app.android.ui.sub.SubActivity;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Presenter callbacks arrive through PayMvpView: toPay after an order is created, and
 * showOpenCardOrderResult and showRechargeOrderResult after a status query.
 */
public class PayActivity extends BaseActivity implements PayMvpView {

    /**
     * Filled by getActivityComponent().inject in onCreate, which must run before onAttach or any
     * click reaches the presenter.
     */
    @Inject
    PayMvpPresenter<PayMvpView> mPresenter;

    @BindView(R.id.layoutRecharge)
    LinearLayout layoutRecharege;//充值layout

    @BindView(R.id.layoutKaika)
    LinearLayout layoutKaika;//开卡费用layout
    @BindView(R.id.layoutYajin)
    LinearLayout layoutYajin;//押金layout

    @BindView(R.id.layoutWechatPay)
    LinearLayout layoutWechatPay;//微信支付方式layout
    @BindView(R.id.layoutAlipay)
    LinearLayout layoutAlipay;//支付宝支付方式layout
    @BindView(R.id.layoutHebaoPay)
    LinearLayout layoutHebaoPay;//和包支付方式layout
    @BindView(R.id.layoutUnionPay)
    LinearLayout layoutUnionPay;//银联支付方式layout
    @BindView(R.id.btnConfirmPay)
    Button btnConfirmPay;//确认支付&立即开卡等

    //充值
    @BindView(R.id.tvRechargeOrderName)
    TextView mRechargeOrderNameTextView;//充值名称
    @BindView(R.id.tvRechargeOrderMoney)
    TextView mRechargeOrderMoneyTextView;//充值金额

    //开卡费用
    @BindView(R.id.tvKaikaOrderName)
    TextView mKaikaOrderNameTextView;//开卡费
    @BindView(R.id.tvKaikaOrderMoney)
    TextView mKaikaOrderMoneyTextView;//开卡费金额

    //押金
    @BindView(R.id.tvYajinOrderName)
    TextView mYajinOrderNameTextView;//押金名称
    @BindView(R.id.tvYajiOrderMoney)
    TextView mYajinOrderMoneyTextView;//押金金额

    @BindView(R.id.tvOrderTotalMoney)
    TextView mOrderTotalMoneyTextView;//合计支付总金额

    /**
     * Stays null until a channel checkbox is ticked; checkCondition blocks confirmation while it
     * is null.
     */
    private PaymentMode currentPayentMode;//当前支付方式
    /**
     * Open leads to the recharge flow and Close to the card-opening flow; it is set once in
     * initData from the open_state extra.
     */
    private SubActivity.ServiceState serviceState;
    private ArrayList<PaymentMode> paymentModes;//所有支付类型

    /**
     * Read from the payment extra (-1 when absent) and sent as the type of a new recharge order.
     */
    private int currentPayment = -1;//充值类型
    /**
     * fee, deposit and rechargeMoney come from launch extras (0 when absent), go through
     * AmountUtils.changeF2Y and are shown with a 元 suffix.
     */
    private int fee = 0;
    private int deposit = 0;
    private int rechargeMoney = 0;
    /**
     * A value above 0 means an existing order is re-paid through againOrderPay instead of creating
     * a new one; -1 when the extra is absent.
     */
    private int order_id;//订单id

    private String cardNo;
    /**
     * Filled in initView in the same order as LinearLayouts. showSupportPaymentMode indexes
     * LinearLayouts by each checkbox tag, so the tags must be the integers 0 to 3 matching that
     * order.
     */
    private List<CheckBox> radioButtons = new ArrayList<>();
    private List<LinearLayout> LinearLayouts = new ArrayList<>();
    /**
     * Checkboxes are made to act as a single-choice group: this holds the one ticked box so it can
     * be unticked when another is chosen.
     */
    private CheckBox lastClickedCheckedButton;

    @BindView(R.id.weChatPayRadioButton)
    CheckBox weChatPayRadioButton;
    @BindView(R.id.alipyPayRadioButton)
    CheckBox payAlipyRadioButton;
    @BindView(R.id.hebaoPayRadioButton)
    CheckBox payHebaoPayRadioButton;
    @BindView(R.id.unionPayRadioButton)
    CheckBox payUnionPayRadioButton;

    /**
     * Saved in toPay; the recharge status query needs its id.
     */
    private CreateOrderResponse.Content mContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        getActivityComponent().inject(this);
        // Views must be bound before setUp, since initView and initData read them.
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }


    @Override
    protected void setUp() {
        // initView must run first: it fills the lists that showSupportPaymentMode, called from
        // initData, walks.
        initView();
        initData();
        initHeBaoPaySDK();
    }

    private void initHeBaoPaySDK() {
        // Paired with iposOnActivityResult and iposOnDestroy later in this activity.
        HeBaoPayManage.instance().init(this);
    }

    private void initView() {
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText("支付")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightText("").setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        radioButtons.add(payAlipyRadioButton);
        radioButtons.add(weChatPayRadioButton);
        radioButtons.add(payHebaoPayRadioButton);
        radioButtons.add(payUnionPayRadioButton);

        LinearLayouts.add(layoutAlipay);
        LinearLayouts.add(layoutWechatPay);
        LinearLayouts.add(layoutHebaoPay);
        LinearLayouts.add(layoutUnionPay);
    }

    private void initData() {

        Intent intent = getIntent();
        // Missing extra defaults to false, so the card-opening branch is taken.
        boolean isOPenService = intent.getBooleanExtra("open_state", false);
        // May be null when the extra is absent; showSupportPaymentMode and getPaymentMode both
        // handle that by showing a message.
        paymentModes = intent.getParcelableArrayListExtra("tunnel");
        currentPayment = intent.getIntExtra("payment", -1);
        order_id = intent.getIntExtra("order_id", -1);
        if (isOPenService) {
            rechargeMoney = intent.getIntExtra("recharge_money", 0);
            cardNo = intent.getStringExtra("card_no");
            serviceState = SubActivity.ServiceState.Open;
            setLayoutState(serviceState);
            // A formatting failure is only printed, and the amount text views keep their layout
            // text.
            try {
                fillRechargeData(rechargeMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fee = intent.getIntExtra("fee", 0);
            deposit = intent.getIntExtra("deposit", 0);
            serviceState = SubActivity.ServiceState.Close;
            setLayoutState(serviceState);
            try {
                fillKaikaData(fee, deposit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showSupportPaymentMode();
    }

    /**
     * 过滤服务提供者提供的支持方式
     */
    private void showSupportPaymentMode() {
        // For each checkbox, any provided mode whose payment value equals the checkbox tag makes
        // the layout at index tag visible; unmatched layouts keep their layout-file visibility.
        if (paymentModes != null && paymentModes.size() > 0) {

            for (CheckBox radioButton : radioButtons) {
                for (PaymentMode paymentMode : paymentModes) {
                    // The tag must be an integer string, or parseInt throws NumberFormatException.
                    int tag = Integer.parseInt(String.valueOf(radioButton.getTag()));

                    if (paymentMode.getPayment() == tag) {
                        LinearLayouts.get(tag).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            showMessage("服务器未配置该商户的支付方式");
        }
    }


    private void fillRechargeData(int rechargeMoney) throws Exception {
        String money = AmountUtils.changeF2Y(Long.valueOf(rechargeMoney));
        mRechargeOrderMoneyTextView.setText(money + "元");
        mOrderTotalMoneyTextView.setText(money + "元");
    }


    private void fillKaikaData(int fee, int deposit) throws Exception {
        String f = AmountUtils.changeF2Y(Long.valueOf(fee));
        mKaikaOrderMoneyTextView.setText(f + "元");

        String d = AmountUtils.changeF2Y(Long.valueOf(deposit));
        mYajinOrderMoneyTextView.setText(d + "元");

        // The sum is taken in int before conversion, e.g. fee 1000 and deposit 5000 pass 6000 as
        // the total.
        String t = AmountUtils.changeF2Y(Long.valueOf(fee + deposit));
        mOrderTotalMoneyTextView.setText(t + "元");
    }

    private void setLayoutState(SubActivity.ServiceState serviceState) {
        switch (serviceState) {
            case Close:
                setCloseCardLayoutState();
                break;
            case Open:
                setOpenCardLayoutState();
                break;
        }
    }

    private void setOpenCardLayoutState() {
        layoutRecharege.setVisibility(View.VISIBLE);
        layoutKaika.setVisibility(View.GONE);
        layoutYajin.setVisibility(View.GONE);
    }

    private void setCloseCardLayoutState() {
        layoutRecharege.setVisibility(View.GONE);
        layoutKaika.setVisibility(View.VISIBLE);
        layoutYajin.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnConfirmPay)
    void onConfirmPayClick(View v) {
        // The switch below is the if's body, so nothing happens when no channel is chosen.
        if (checkCondition())

            switch (serviceState) {
                case Close:
                    ceateOpenCardOrder();
                    break;
                case Open:
                    ceateRechargeOrder();
                    break;
            }
    }

    /**
     * 生成开卡费、押金订单
     */
    private void ceateOpenCardOrder() {
        // Fixed id sent only when a new card-opening order is created; the re-pay path does not
        // use it.
        String cpp_id = "cppba152f82571202c1";
        // Cannot be null here, because checkCondition passed before this is reached.
        String tpp_id = currentPayentMode.getTpp_id();
        if (order_id > 0) {
            mPresenter.againOrderPay(tpp_id, order_id);
            return;
        }
        mPresenter.ceateOpenCardOrder(cpp_id, tpp_id);
    }


    /**
     * 创建充值
     */
    private void ceateRechargeOrder() {
        //创建充值订单
        String tpp_id = currentPayentMode.getTpp_id();
        if (order_id > 0) {
            mPresenter.againOrderPay(tpp_id, order_id);
            return;
        }
        // A new recharge order carries the payment type and amount from the launch extras, the
        // chosen channel's tpp_id and an empty month.
        int type = currentPayment;
        int amount = rechargeMoney;//充值金额
        String month = "";
        //创建充值订单
        RechargeOrderRequest request = new RechargeOrderRequest(type,
                amount, tpp_id, month);
        mPresenter.ceateRechargeOrder(request);
    }


    /**
     * 检测条件
     * 确定支付方式
     */
    private boolean checkCondition() {

        boolean canPay = true;
        if (currentPayentMode == null) {
            showMessage("请选择支付方式！");
            canPay = false;
        }

        return canPay;
    }

    private boolean isDoingWeiXinPay = false;


    /**
     * 生成订单成功回调，拿着订单支付
     *
     * @param content
     */

    @Override
    public void toPay(CreateOrderResponse.Content content) {
        // Cleared first so a failed or non-WeChat payment leaves no pending WeChat state.
        isDoingWeiXinPay = false;
        if (content == null) {
            showMessage("服务器返回数据异常！");
            return;
        }
        mContent = content;

        String sign_data = content.getSign_data();
        MyLog.print("---支付签名数据---" + sign_data);
        // Parsed with fastjson for Alipay and HeBao; the WeChat branch gets the raw string because
        // wxpay reads wxpay_app itself with org.json.
        SignDataResponse signData = JSON.parseObject(sign_data, SignDataResponse.class);

        // Provider codes 0 to 3 pick the SDK; any other value does nothing.
        switch (currentPayentMode.getProvider()) {
            case 0://支付宝
                aliPay(signData.getAlipay_app());
                break;
            case 1://微信支付
                // Set before launching WeChat so onActivityResult and onResume know the next
                // return comes from it.
                isDoingWeiXinPay = true;
                wxpay(sign_data);
                break;
            case 2://和包支付
                hebaoPay(signData.getCmpay_app_dto());
                break;
            case 3://翼支付
                bestPay();
                break;
        }
    }

    private void aliPay(final SignDataResponse.AlipyApp alipy) {
        String signData = alipy.getSign_content();
        MyLog.print("---支付宝---signData---" + signData);
        AlipayPayManager.instance().alipay(this, false, signData, new AlipayPayOverCallBack() {
            @Override
            public void setResult(String code, String msg) {
                MyLog.print("支付宝支付返回---code---" + code + "---msg---" + msg);

                // Only code 9000 counts as success and triggers a status query; any other code
                // shows the SDK message.
                if (code.equals("9000")) {
                    showMessage("支付成功");
                    queryOrderPayState();
                } else {
                    showMessage(msg);
                }
            }
        });
    }


    /**
     * 微信支付
     *
     * @param signData
     */
    private void wxpay(String signData) {
        //解析微信商户数据
        JSONObject resJsonObject;

        String wxpayAppId = "";
        String wxpayMchId = "";
        String prepayId = "";
        String packageValue = "";
        String noncestr = "";
        String timestamp = "";
        String wxpaySign = "";

        // A missing key throws JSONException, and the fields not yet read stay empty, e.g. without
        // prepay_id the app id and merchant id are set and the later fields remain "".
        try {
            resJsonObject = new JSONObject(signData);
            JSONObject res_jsonObject = resJsonObject.getJSONObject("wxpay_app");
            wxpayAppId = res_jsonObject.getString("wxpay_app_id");
            wxpayMchId = res_jsonObject.getString("wxpay_mch_id");
            prepayId = res_jsonObject.getString("prepay_id");
            packageValue = res_jsonObject.getString("package_value");
            noncestr = res_jsonObject.getString("noncestr");
            timestamp = res_jsonObject.getString("timestamp");
            wxpaySign = res_jsonObject.getString("wxpay_sign");
        } catch (Exception e) {
            // 解析失败时使用空值继续
        }

        // The presenter receives the app id before the request is sent.
        mPresenter.setWXAppID(wxpayAppId);

        // Created without an app id; the id is registered next with registerApp, once WeChat is
        // found installed.
        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, null);

        boolean installed = checkWXInstalled(api);
        if (installed) {
            // 将该app注册到微信
            api.registerApp(wxpayAppId);
            PayReq req = new PayReq();//生成一个微信支付请求
            req.appId = wxpayAppId;
            req.partnerId = wxpayMchId;//微信商户号
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = noncestr;//noncestr
            req.timeStamp = timestamp;//timestamp
            req.sign = wxpaySign;

            // The payment result comes back outside this method, through onActivityResult and
            // onResume.
            api.sendReq(req);//Here start call wechat to pay.

            MyLog.print("---调起微信支付完成---");
        } else {
            showMessage("检测到您的手机还未安装微信，微信支付功能需要本地微信支持，请安装后再试");
        }
    }

    /**
     * check user wechat client is been install
     *
     * @param api I wxapi
     * @return return true if user have install wechat
     */
    private boolean checkWXInstalled(IWXAPI api) {

        return api.isWXAppInstalled();
    }


    private void hebaoPay(final SignDataResponse.HeBaoPayApp hebaoPy) {

        // If building the request throws, req is reset to null and still passed to heBaoPay.
        HeBaoPayInfoReq req = null;
        try {
            req = new HeBaoPayInfoReq();
            req.setSessionId(hebaoPy.getSession_id());
            req.setMerId(hebaoPy.getMer_id());
            req.setAppName("onekiss");
            req.setPhone("");
            MyLog.print("----HeBaoPayInfoReq---scc---");
        } catch (Exception e) {
            req = null;
            MyLog.print("----HeBaoPayInfoReq---e---" + e.getMessage());
        }

        HeBaoPayManage.instance().heBaoPay(req, "", true, new HeBaoPayOverCallBack() {
            @Override
            public void setPayOverResult(String code, String msg) {
                MyLog.print("和包支付返回---code---" + code + "---msg---" + msg);

                // Only code 0000 counts as success and triggers a status query; any other code
                // shows the SDK message.
                if (code.equals("0000")) {
                    showMessage("支付成功");
                    queryOrderPayState();
                } else {
                    showMessage(msg);
                }
            }
        });
    }

    private void bestPay() {

    }

    private void unionPay(SignDataResponse.AlipyApp alipy) {

    }


    /**
     * Card-opening launch: open_state false, and payment, recharge_money and card_no are left
     * unset, so initData uses defaults for them.
     */
    public static Intent getStartIntent(Context context, ArrayList<PaymentMode> paymentModes, int fee, int deposit, int orderId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tunnel", paymentModes);
        intent.putExtra("fee", fee);
        intent.putExtra("deposit", deposit);
        intent.putExtra("open_state", false);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * Recharge launch: open_state true, and fee and deposit are left unset.
     */
    public static Intent getStartIntent(Context context, int payment, ArrayList<PaymentMode> paymentModes, int rechargeMoney, String card_no, int orderId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tunnel", paymentModes);
        intent.putExtra("payment", payment);
        intent.putExtra("recharge_money", rechargeMoney);
        intent.putExtra("card_no", card_no);
        intent.putExtra("open_state", true);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @OnCheckedChanged(R.id.weChatPayRadioButton)
    void onWeChatPayChecked(CompoundButton buttonView, boolean isChecked) {
        setCurrentCheckedPaymentMode(buttonView, isChecked);
    }

    @OnCheckedChanged(R.id.alipyPayRadioButton)
    void onAlipyPayChecked(CompoundButton buttonView, boolean isChecked) {
        setCurrentCheckedPaymentMode(buttonView, isChecked);
    }

    @OnCheckedChanged(R.id.unionPayRadioButton)
    void onUnionPayChecked(CompoundButton buttonView, boolean isChecked) {
        setCurrentCheckedPaymentMode(buttonView, isChecked);
    }

    @OnCheckedChanged(R.id.hebaoPayRadioButton)
    void onHebaoPayChecked(CompoundButton buttonView, boolean isChecked) {
        setCurrentCheckedPaymentMode(buttonView, isChecked);
    }

    /**
     * 设置当前选中支付类型
     *
     * @param buttonView
     * @param isChecked
     */
    private void setCurrentCheckedPaymentMode(CompoundButton buttonView, boolean isChecked) {
        CheckBox checkBox = (CheckBox) buttonView;
        int tag = Integer.parseInt(String.valueOf(checkBox.getTag()));
        // Unticking the previous box fires its own handler with isChecked false, which clears both
        // fields; this call then sets them to the new box. E.g. ticking WeChat while Alipay is
        // ticked: Alipay is cleared, then lastClickedCheckedButton becomes WeChat.
        if (lastClickedCheckedButton != null) {
            lastClickedCheckedButton.setChecked(false);
        }
        if (isChecked) {
            lastClickedCheckedButton = checkBox;
            // Becomes null when no provided mode matches the tag, which keeps confirmation
            // blocked.
            currentPayentMode = getPaymentMode(tag);
        } else {
            lastClickedCheckedButton = null;
            currentPayentMode = null;
        }
    }

    /**
     * Returns the first mode whose payment value equals the tag, or null when none match or the
     * list is empty.
     */
    private PaymentMode getPaymentMode(int tag) {
        if (paymentModes != null && paymentModes.size() > 0) {

            for (PaymentMode paymentMode : paymentModes) {
                if (paymentMode.getPayment() == tag) {
                    return paymentMode;
                }
            }
        } else {
            showMessage("服务器未配置该商户的支付方式");
        }

        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (currentPayentMode != null) {
            switch (currentPayentMode.getProvider()) {

                case 1://微信
                    // Queries only when toPay launched WeChat; the flag is then cleared below so
                    // later resumes do not query again.
                    if (isDoingWeiXinPay) {//如果是第一次支付回来，直接执行这个方法
                        queryOrderPayState();
                    }
                    break;
            }
        }
        isDoingWeiXinPay = false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The HeBao SDK gets the result first, before the WeChat errCode check.
        HeBaoPayManage.instance().iposOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent or missing extra gives -1, which shows the failure message when a WeChat
        // payment is pending.
        int errCode = data != null ? data.getIntExtra("errCode", -1) : -1;
        AppLogger.d(TAG, errCode);

        // Android delivers onActivityResult before onResume, so the flag is still set here for a
        // WeChat return.
        if (isDoingWeiXinPay) {
            switch (errCode) {
                case -2:
                    showMessage("用户取消支付");
                    break;
                case -1:
                    showMessage("支付失败，可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                    break;
                case 0:
                    queryOrderPayState();
                    break;
            }
        }
    }

    /**
     * Log tag used by AppLogger in onActivityResult.
     */
    private String TAG = this.getClass().getSimpleName();

    @Override
    protected void onDestroy() {
        // The HeBao SDK is released before the presenter detaches.
        HeBaoPayManage.instance().iposOnDestroy();
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * 查询订单支付状态
     */
    private void queryOrderPayState() {
        // The card-opening query takes no id; the recharge query needs the id saved from toPay.
        switch (serviceState) {
            case Close:
                mPresenter.queryOpenCardOrderState();
                break;
            case Open:
                if (mContent != null)
                    mPresenter.queryRechargeOrderState(mContent.getId());
                else
                    showMessage("服务器响应数据异常，无法完成订单状态查询！");
                break;
        }
    }

    /**
     * @param content
     */
    @Override
    public void showOpenCardOrderResult(OpenCardOrderStateResponse.Content content) {
        // State 0 finishes at once with open_state false, 1 shows the result dialog, and any other
        // value does nothing.
        int state = content.getState();
        switch (state) {
            case 0://失败

                backAndRefreshCardState(false);
                break;
            case 1://成功
                showOpenCardResultDialog(content);
                break;
        }
    }

    //开卡结果返回，发生数据改变，刷新页面
    private void backAndRefreshCardState(boolean state) {
        // The launching intent is returned as the result, with open_state overwritten so the
        // caller can refresh.
        Intent intent = getIntent();
        intent.putExtra("open_state", state);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 弹窗
     *
     * @param content
     */
    @Override
    public void showRechargeOrderResult(RechargeOrderStateResponse.Content content) {
        //state=0,失败，1，成功，s返回首页，刷新余额
        int state = content.getState();
        switch (state) {
            case 0://失败
                backAndRefreshCardBalance(false);
                break;
            case 1://成功
                showCardRechargeResultDialog(content);
                break;
        }
    }

    /**
     * 卡片开卡结果
     *
     * @param content
     */
    private void showOpenCardResultDialog(final OpenCardOrderStateResponse.Content content) {
        // Fee and deposit shown here come from the activity's launch values, while card number and
        // time come from the response.
        final MaterialDialog alert = new MaterialDialog(this)
                .setContentView(R.layout.dialog_opencard_payresult);
        View mCustomView = alert.getContentView();

        TextView tvOpenCardState = mCustomView.findViewById(R.id.tvOpenCardState);//开卡状态
        TextView textdeposit = mCustomView.findViewById(R.id.texteposit);
        TextView textfee = mCustomView.findViewById(R.id.textfee);
        TextView textCardNo = mCustomView.findViewById(R.id.textCardNo);
        TextView tvTime = mCustomView.findViewById(R.id.textTime);

        Button btn = mCustomView.findViewById(R.id.ib_close);

        int state = content.getState();
        switch (state) {
            case 0:
                tvOpenCardState.setText("开卡失败");
                break;
            case 1:
                tvOpenCardState.setText("开卡成功");
                break;
        }

        // If changeF2Y throws, d stays null and the text reads null followed by 元; the same holds
        // for f below.
        String d = null;
        try {
            d = AmountUtils.changeF2Y(Long.valueOf(deposit));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textdeposit.setText(d + "元");

        String f = null;
        try {
            f = AmountUtils.changeF2Y(Long.valueOf(fee));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textfee.setText(f + "元");

        textCardNo.setText("" + content.getCard_no());
        // The success time is turned into a string and formatted through DateUtil.timeStamp2Date.
        String pay_time = DateUtil.timeStamp2Date("" + content.getSuccess_time());
        tvTime.setText("" + pay_time);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                // showOpenCardOrderResult opens this dialog only for state 1, so closing it from
                // there returns open_state true.
                int state = content.getState();
                switch (state) {
                    case 0://失败
                        backAndRefreshCardState(false);
                        break;
                    case 1://成功
                        backAndRefreshCardState(true);
                        break;
                }
            }
        });
        alert.show();

    }

    /**
     * 充值结果
     *
     * @param content
     */
    private void showCardRechargeResultDialog(final RechargeOrderStateResponse.Content content) {
        System.out.println("showCardRechargeResultDialog");
        final MaterialDialog alert = new MaterialDialog(this)
                .setContentView(R.layout.dialog_payresult);

        View mCustomView = alert.getContentView();

        TextView tvRechargeState = mCustomView.findViewById(R.id.tvRechargeState);//充值状态
        //充值
        TextView tvMoney = mCustomView.findViewById(R.id.textMoney);
        TextView tvCardNo = mCustomView.findViewById(R.id.textCardNo);
        TextView tvTime = mCustomView.findViewById(R.id.textTime);
        Button btn = mCustomView.findViewById(R.id.ib_close);

        int state = content.getState();
        switch (state) {
            case 0:
                tvRechargeState.setText("充值失败");
                break;
            case 1:
                tvRechargeState.setText("充值成功");
                break;
        }

        // The amount and card number come from the launch extras, not from the response.
        String amount = null;
        try {
            amount = AmountUtils.changeF2Y(Long.valueOf(rechargeMoney));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMoney.setText(amount + "元");
        tvCardNo.setText("" + cardNo);
        String pay_time = DateUtil.timeStamp2Date("" + content.getSuccess_time());
        tvTime.setText("" + pay_time);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                //点击退出
                int state = content.getState();
                switch (state) {
                    case 0://失败
                        backAndRefreshCardBalance(false);
                        break;
                    case 1://成功
                        backAndRefreshCardBalance(true);
                        break;
                }
            }
        });
        alert.show();

    }

    /**
     * Like backAndRefreshCardState, but it reports through the recharge_state extra.
     */
    private void backAndRefreshCardBalance(boolean state) {
        Intent intent = getIntent();
        intent.putExtra("recharge_state", state);
        setResult(RESULT_OK, intent);
        finish();
    }

}
