/*
 * Drives a screen that shows one transit card's state and, for an active card with enough wallet
 * balance, a payment QR code that refreshes itself. Requests go out through mPresenter, and
 * results come back through the SubMvpView methods this class implements, so most flows are split
 * between a request method here and a callback that continues them. Card state fills cardContent,
 * inActive or active, plus current_wallet_balance and minRetain. Those fields, the authorization
 * stored in shared preferences and mAuthorizeContent all feed getQrCodeData. While the QR dialog
 * is open, a Handler message posted every 20 seconds re-runs getQrCodeData, and the
 * qrCodeDialogIsShow flag decides whether a delivered message still acts.
 */
package pelberex.epay.app.android.ui.sub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.CreateOrderResponse;
import app.android.framework.mvp.data.network.model.OpenCardOrderStateResponse;
import app.android.framework.mvp.data.network.model.QueryCardBalanceResponse;
import app.android.framework.mvp.data.network.model.WarrantResponse;
import app.android.framework.mvp.ui.base.BaseActivity;
import app.android.framework.mvp.utils.EncryUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.squareup.picasso.Picasso;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.core.qr.helper.Util;
import pelberex.epay.app.android.ui.custom.MaterialDialog;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.ui.main.PaymentMode;
import pelberex.epay.app.android.ui.main.QrCodeParam;
import pelberex.epay.app.android.ui.main.QrGenerate;
import pelberex.epay.app.android.ui.pay.PayActivity;
import pelberex.epay.app.android.ui.recharge.RechargeActivity;
import pelberex.epay.app.android.ui.trading_record.TradRecordActivity;
import pelberex.epay.app.android.ui.use_manual.UseManualActivity;
import pelberex.epay.app.android.ui.web.WebLinkActivity;
import pelberex.epay.app.android.utils.ActivityBrightnessManager;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;
import pelberex.epay.app.android.utils.SharePreferenceManager;
import pelberex.epay.app.android.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubActivity extends BaseActivity implements SubMvpView {
    /**
     * Request code for RechargeActivity; onActivityResult matches it alongside
     * OPEN_CARD_REQUEST_CODE (1) and the literal 3.
     */
    protected static final int RECHARGE_REQUEST_CODE = 2;
    protected static final int TERM_OF_VALIDITY = 1800;


    @Inject
    SubMvpPresenter<SubMvpView> mPresenter;

    @BindView(R.id.activity_main)
    LinearLayout mainLayout;

    @BindView(R.id.layout_card)
    LinearLayout mCardInfoView;

    @BindView(R.id.iv_card)
    ImageView mCardAvatar;

    @BindView(R.id.card_title)
    TextView mCardName;

    @BindView(R.id.layout_no_open_service_view)
    LinearLayout mNoOpenCardView;

    @BindView(R.id.layout_open_service_view)
    LinearLayout mOpenCardView;

    @BindView(R.id.layout_bottom)
    LinearLayout mBottomView;

    @BindView(R.id.tv_open_fee)
    TextView mOpenFeeTextView;

    @BindView(R.id.tv_open_deposit)
    TextView mOpenDepositTextView;

    @BindView(R.id.cbProtocal)
    CheckBox cbUserProtocol;

    @BindView(R.id.btn_has_opencard)
    Button mHasOpenCardButton;

    @BindView(R.id.btn_no_open_card)
    Button mNoOpenCardButton;

    @BindView(R.id.tvCardNo)
    TextView mCardNoTextView;

    @BindView(R.id.tvWallet)
    TextView mWalletTextView;

    @BindView(R.id.tvMonthTicket)
    TextView mMonthTicketTextView;

    @BindView(R.id.layout_transaction_record)
    LinearLayout mTransactionRecordView;

    @BindView(R.id.layout_instructions)
    LinearLayout mInstructionsView;

    @BindView(R.id.layout_card_recharge)
    LinearLayout mCardRechargeView;

    @BindView(R.id.low_balance_tips_tv)
    TextView lowBalanceTipsTextView;
    private MaterialDialog alert;

    /**
     * Last card state passed to OpenCardStateProcess; showHasOpenCardState reads min_retain from
     * here.
     */
    private CardStateResponse.Content cardContent;
    /**
     * Set only when the not-opened layout is shown; getPaymentModes and the PayActivity launch
     * read tunnels, fee and deposit from it, so they rely on that layout having been shown first.
     */
    private CardStateResponse.Content.InActive inActive;

    private boolean isAgreeUserProtocol = false;

    /**
     * Sum of the inactive card's deposit and fee, recomputed on every fillCardInfo; zero,
     * including when there is no inactive part, makes the open-card path skip payment.
     */
    int depositFeeTotal = 0;

    /**
     * Authorization used to build QR parameters. It is filled either from a fresh response in
     * showAuthorizeInfo or rebuilt from preferences by checkAuthorize. Until then it stays null,
     * which makes getQrCodeParame return null.
     */
    private WarrantResponse.Content mAuthorizeContent = null;
    /**
     * False blocks the QR code in checkIsShowQrCode; set from the wallet entry in showAmountsInfo.
     */
    private boolean wallet_available = true;
    private boolean month_available = true;
    /**
     * Keeps isAgreeUserProtocol equal to the protocol checkbox, which checkNoOpenCardState tests
     * before a card can be opened.
     */
    final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (isChecked) {
                isAgreeUserProtocol = true;
            } else {
                isAgreeUserProtocol = false;
            }
        }
    };
    /**
     * -1 means no balance has been read yet. Both showHasOpenCardState and showAmountsInfo
     * overwrite it, and any value of zero or less blocks both authorization and the QR code.
     */
    private int current_wallet_balance = -1;
    /**
     * Minimum balance the card must keep; the QR code needs a balance strictly above it. It is
     * replaced by the card's min_retain whenever that can be read.
     */
    private int minRetain = 200;
    private CardStateResponse.Content.Active active = null;
    /**
     * Tells showQrCode whether the pending QR request should replace the image in an open dialog
     * (true) or open a new dialog (false).
     */
    private boolean isRefresh = false;

    /**
     * What code of the auto-refresh message; removeMessages uses the same value to cancel it.
     */
    private final int MSG_WHAT = 4096;
    /**
     * Milliseconds, as Handler.sendEmptyMessageDelayed takes them, so the code refreshes every 20
     * seconds while the dialog stays open.
     */
    private final int DELAYED_TIME = 20000;
    /**
     * True from setTimer until the next removeHandlerMessages, failedQrCode or dialog close; a
     * refresh message delivered while it is false is ignored.
     */
    private boolean qrCodeDialogIsShow = false;


    public enum ServiceState {
        Open,
        Close,
    }

    /**
     * A message acts only while the dialog flag is set. getQrCodeData then cancels any other
     * pending message and clears the flag, and the next successful showQrCode sets the flag again
     * through setTimer, giving one refresh cycle at a time.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (qrCodeDialogIsShow) {
                switch (msg.what) {
                    case MSG_WHAT: {
                        getQrCodeData(true);
                    }
                    default:
                        break;
                }
            }
            return true;
        }
    });


    /**
     * Injection and view binding must both finish before onAttach and setUp, since setUp starts
     * the card-state request and later callbacks touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        initView();
        queryCardStateData();
    }

    private void initView() {
        // The left button closes the screen; the right text is blank and its listener does
        // nothing.
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText("广安公交二维码")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }



    public static Intent getStartIntent(Context context) {

        return new Intent(context, SubActivity.class);
    }

    /**
     * Used for the first load and for every reload after an opened card, a created order or a
     * returned activity.
     */
    private void queryCardStateData()  {
        mPresenter.onViewInitialized();
    }

    /**
     * Called only after a successful recharge result, so only the balances are refreshed, not the
     * whole card state.
     */
    private void queryCardBalance() {
        mPresenter.queryCardBalance();
    }

    /**
     * A response with null content is ignored. The avatar loads only when its text is non-empty
     * and passes IsUrl; otherwise the view keeps its current image. depositFeeTotal is computed
     * before the state switch because the open-card button reads it later. Any exception from
     * OpenCardStateProcess, such as from a missing inactive or active part, is printed and
     * swallowed, which also skips making mainLayout visible.
     */
    @Override
    public void fillCardInfo(CardStateResponse response) {
        CardStateResponse.Content content = response.getContent();

        if (content != null) {
            String card_avatar = content.getCard_avatar();
            if (StringUtils.isNotEmpty(card_avatar) && RegExpValidatorUtils.IsUrl(card_avatar)) {
                Picasso.with(this).load(card_avatar).placeholder(R.drawable.card).error(R.drawable.card).into(mCardAvatar);
            }
            String cardName = content.getCard_name();
            mCardName.setText(cardName);

            if(content.getInactive() != null) {
                depositFeeTotal = content.getInactive().getDeposit() + content.getInactive().getFee();
            } else {
                depositFeeTotal = 0 ;
            }
            try {
                OpenCardStateProcess(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Asks for a new warrant only when checkAuthorize finds no usable stored one; otherwise
     * checkAuthorize has already rebuilt mAuthorizeContent from preferences.
     */
    @Override
    public void updataAuthorize() {
        boolean checkAuthorize = checkAuthorize();
        if(checkAuthorize) {
            mPresenter.getWarrant(true, false, false);
        }
    }

    // Returns true when no usable stored authorization exists and a new one must be requested
    private boolean checkAuthorize() {
        // Every path below sets it: true means a new authorization must be requested, false means
        // mAuthorizeContent was rebuilt.
        boolean exsit_auth = false;
        Long auth_time = SharePreferenceManager.instance().getLongData(this, "key_auth_time", -1L);
        Integer cert_id = SharePreferenceManager.instance().getIntData(this, "key_cert_id", -1);
        Integer mch_id = SharePreferenceManager.instance().getIntData(this, "key_mch_id", -1);
        Integer cpp_id = SharePreferenceManager.instance().getIntData(this, "key_cpp_id", -1);
        Integer expire_in = SharePreferenceManager.instance().getIntData(this, "key_expire_in", -1);
        Integer qr_expire_in = SharePreferenceManager.instance().getIntData(this, "key_qr_expire_in", -1);
        String org_sign_hex = SharePreferenceManager.instance().getStringData(this, "key_org_sign_hex", "");

        // -1 and the empty string are the read defaults, so any missing key means an authorization
        // must be requested.
        if(auth_time != -1 && cert_id != -1 && mch_id != -1 && cpp_id != -1 && expire_in != -1 && qr_expire_in != -1 && StringUtils.isNotEmpty(org_sign_hex)) {
            exsit_auth = true;
            // If the timestamp can't be parsed, the exception is swallowed and the result stays
            // true, so a new authorization is requested.
            try {
                // Reuse needs more than 1800 left before expiry. Example: auth_time 1000 and
                // expire_in 7200 give 8200; at now 6000 the gap is 2200, so the stored values are
                // reused; at now 6500 the gap is 1700, so a new one is requested.
                long expireTimeStrLong = auth_time + expire_in;
                String nowTimeStr = DateUtil.getNowTimeStamp();
                long nowTimeStrLong = Long.parseLong(nowTimeStr);
                if (expireTimeStrLong - nowTimeStrLong > 1800) {
                    mAuthorizeContent = new WarrantResponse.Content();
                    mAuthorizeContent.setAuth_time(auth_time);

                    mAuthorizeContent.setCert_id(cert_id);
                    mAuthorizeContent.setMch_id(mch_id);
                    mAuthorizeContent.setCpp_id(cpp_id);
                    mAuthorizeContent.setExpire_in(expire_in);
                    mAuthorizeContent.setQr_expire_in(qr_expire_in);
                    mAuthorizeContent.setOrg_sign_hex(org_sign_hex);
                    exsit_auth = false;
                }
            } catch (Exception e) {
            }
        } else {
            exsit_auth = true;
        }
        return exsit_auth;
    }

    /**
     * Requests a warrant with all three flags false, without first checking the stored
     * authorization.
     */
    @Override
    public void reUpdataAuthorize() {
        mPresenter.getWarrant(false, false, false);
    }

    /**
     * Ignored when content is null or lacks a signature, so nothing is stored and no QR code
     * follows. Otherwise every field is written under the same keys checkAuthorize reads, so later
     * calls can reuse it. getQrCodeData requests with true as its second flag and its own
     * isRefresh as the third, matching showQrCode and isRefresh here, so the QR flow resumes where
     * it stopped.
     */
    @Override
    public void showAuthorizeInfo(WarrantResponse.Content content, boolean showQrCode, boolean isRefresh) {
        if(content != null && StringUtils.isNotEmpty(content.getOrg_sign_hex())) {
            mAuthorizeContent = content;
            SharePreferenceManager.instance().saveLongData(this, "key_auth_time", content.getAuth_time());
            SharePreferenceManager.instance().saveIntData(this, "key_cert_id", content.getCert_id());
            SharePreferenceManager.instance().saveIntData(this, "key_mch_id", content.getMch_id());
            SharePreferenceManager.instance().saveIntData(this, "key_cpp_id", content.getCpp_id());
            SharePreferenceManager.instance().saveIntData(this, "key_expire_in", content.getExpire_in());
            SharePreferenceManager.instance().saveIntData(this, "key_qr_expire_in", content.getQr_expire_in());
            SharePreferenceManager.instance().saveStringData(this, "key_org_sign_hex", content.getOrg_sign_hex());
            if(showQrCode) {
                getQrCodeData(isRefresh);
            }
        }
    }

    /**
     * Type 0 is the wallet, and its availability, raw balance and display text are all updated.
     * Type 1 only updates month_available, type 2 shows an unknown-type message, and any other
     * type is skipped. With no type 0 entry the previous balance stays. A positive balance then
     * starts the authorization check, the same step that ends showHasOpenCardState.
     */
    @Override
    public void showAmountsInfo(List<QueryCardBalanceResponse.Content> contents) throws Exception {
        for(QueryCardBalanceResponse.Content content : contents) {
            switch (content.getType()) {
                case 0: {
                    wallet_available = content.getAvailable();
                    current_wallet_balance = content.getAmount();
                    String wallet = AmountUtils.changeF2Y(Long.valueOf(content.getAmount()));
                    mWalletTextView.setText(wallet);
                    break;
                }
                case 1: {
                    month_available = content.getAvailable();
                    break;
                }
                case 2: {
                    showMessage("未知账户类型");
                    break;
                }
            }
        }

        if(current_wallet_balance > 0) {
            updataAuthorize();
        }
    }

    //---------------------------根据获取的卡状态来处理启动界面相关功能---------------------------//
    private void OpenCardStateProcess(CardStateResponse.Content content) throws Exception {
        // State 0 and any unknown state show the not-opened layout, and 1 shows the opened layout.
        // States 2 and 3 only show a message and disable the QR button, leaving the layout as it
        // was. mainLayout is made visible only if no branch threw.
        this.cardContent = content;
        switch (cardContent.getState()) {
            case 0:
                showNoOpenCardState(cardContent.getInactive());
                break;
            case 1:
                showHasOpenCardState(cardContent.getActive());
                break;
            case 2:
                showCardFrozenMessage();
                break;
            case 3:
                showCardCancelledMessage();
                break;
            default:
                showNoOpenCardState(cardContent.getInactive());
                break;
        }
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fee and deposit are formatted with changeF2Y plus a 元 suffix; inActive must not be null,
     * since its getters run unguarded.
     */
    private void showNoOpenCardState(CardStateResponse.Content.InActive inActive) throws Exception  {
        this.inActive = inActive;

        mCardInfoView.setVisibility(View.GONE);
        mNoOpenCardView.setVisibility(View.VISIBLE);
        mOpenCardView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.VISIBLE);
        String fee = AmountUtils.changeF2Y(Long.valueOf(inActive.getFee()));
        mOpenFeeTextView.setText(fee + "元");
        String deposit = AmountUtils.changeF2Y(Long.valueOf(inActive.getDeposit()));
        mOpenDepositTextView.setText(deposit + "元");
        initProtocolView(inActive.getProtocal());
    }

    /**
     * Runs each time the not-opened layout is shown. setText runs before append, so a refresh
     * replaces the text instead of adding the link a second time. The clickable span covers the
     * whole link string.
     */
    private void initProtocolView(final String url){
        cbUserProtocol.setOnCheckedChangeListener(checkedChangeListener);
        String protocol2=getResources().getString(R.string.open_service_protocol_link);
        cbUserProtocol.setText(getResources().getString(R.string.open_service_protocol));
        SpannableString spStr=new SpannableString(protocol2);

        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00b6f9"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // A protocol URL opens through gotoUserProtocol; anything else opens
                // WebLinkActivity with text_activity 5 and no link.
                if(RegExpValidatorUtils.IsUrl(url)) {
                    ///打开电子协议
                    gotoUserProtocol(url);
                } else {
                    Intent intent = WebLinkActivity.getStartIntent(SubActivity.this);
                    intent.putExtra("text_activity", 5);
                    startActivity(intent);
                }
            }
        },0,protocol2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //去除链接点击后的背景色
        cbUserProtocol.setHighlightColor(0);
        cbUserProtocol.append(spStr);

        // Without LinkMovementMethod the ClickableSpan would receive no clicks.
        cbUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows a message instead of opening a page when the URL is empty; initProtocolView only calls
     * it for text that IsUrl accepted.
     */
    private void gotoUserProtocol(String url) {
        if(!StringUtils.isEmpty(url)) {
            Intent mIntent = new Intent(this, WebLinkActivity.class);
            mIntent.putExtra("text_activity", 0);
            mIntent.putExtra("link_url", url);
            mIntent.putExtra("link_name", "开通服务协议");
            startActivity(mIntent);
        } else {
            showMessage("协议链接地址还未配置");
        }
    }

    /**
     * Fills the card number, the low-balance notice and the account figures, then makes sure
     * signing keys exist before any authorization.
     */
    private void showHasOpenCardState(CardStateResponse.Content.Active active) throws Exception {
        this.active = active;
        mCardInfoView.setVisibility(View.VISIBLE);
        mNoOpenCardView.setVisibility(View.GONE);
        mOpenCardView.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.GONE);
        mCardNoTextView.setText(active.getCard_no());
        // The fallback text matches the default minRetain of 200 in two decimals; if reading
        // min_retain throws, the previous minRetain and this text stay.
        String minRetainStr = "2.00";
        try {
            minRetain = cardContent.getMin_retain();
            minRetainStr = AmountUtils.changeF2Y(Long.valueOf(cardContent.getMin_retain()));
        } catch (Exception e) {}
        lowBalanceTipsTextView.setText("温馨提示：余额低于"+ minRetainStr + "元不能乘车");

        // An account the card lacks reads zero.
        mWalletTextView.setText("0.00");
        mMonthTicketTextView.setText("0");
        // Type 0 sets the wallet balance that the QR checks use; type 1 shows the number of
        // periods; type 2 shows a message; other types are skipped.
        for(CardStateResponse.Content.Active.Account account : active.getAccounts()) {
            switch (account.getType()) {
                case 0: {
                    String wallet = AmountUtils.changeF2Y(Long.valueOf(account.getAmount()));
                    current_wallet_balance = account.getAmount();
                    mWalletTextView.setText(wallet);
                    break;
                }
                case 1: {
                    String period = "" + account.getNo_period();
                    mMonthTicketTextView.setText(period);
                    break;
                }
                case 2: {
                    showMessage("未知账号类型");
                    break;
                }
            }
        }

        int main_type = active.getMain_type();
        int sub_type = active.getSub_type();
        String private_key_base64 = active.getPrivate_key_base64();
        String public_key_base64 = active.getPublic_key_base64();

        String secret_private_key = mPresenter.getPrivateKey();
        String secret_public_key = mPresenter.getPublicKey();

        // Keys in the card response take priority and are stored encrypted before authorizing. If
        // the response lacks either key and the presenter holds no stored copy of both,
        // getSecretkey fetches them and no authorization starts here; reloadKey applies the same
        // positive-balance rule. If stored copies exist, authorization goes ahead.
        if (StringUtils.isEmpty(public_key_base64) || StringUtils.isEmpty(private_key_base64)) {
            if(StringUtils.isEmpty(secret_public_key) || StringUtils.isEmpty(secret_private_key)) {
                getSecretkey();
            } else {
                System.out.println("当前余额：" + current_wallet_balance);
                if(current_wallet_balance > 0) {
                    updataAuthorize();
                }
            }
        } else{
            saveKey(main_type, sub_type, private_key_base64, public_key_base64);
            System.out.println("当前余额：" + current_wallet_balance);
            if(current_wallet_balance > 0) {
                updataAuthorize();
            }
        }
    }

    /**
     * Encrypts both keys with EncryUtils under the same alias that getQrCodeParame later uses to
     * decrypt them, then hands them to the presenter with empty strings as the first two
     * arguments.
     */
    private void saveKey(int main_type, int sub_type, String private_key_base64, String public_key_base64) {
        String alias_str = "1234567890";
        String private_key_base64_encrypt = EncryUtils.getInstance().encryptString(private_key_base64 + "", alias_str);
        String public_key_base64_encrypt = EncryUtils.getInstance().encryptString(public_key_base64 + "", alias_str);
        mPresenter.saveSecretKey("", "", private_key_base64_encrypt, public_key_base64_encrypt);
    }

    /**
     * Same positive-balance rule as the other callers of updataAuthorize.
     */
    @Override
    public void reloadKey() {
        if(current_wallet_balance > 0) {
            updataAuthorize();
        }
    }

    /**
     * Disabling the QR button stops a frozen card from reaching getQrCodeData through it.
     */
    private void showCardFrozenMessage() {
        showMessage("此卡已被冻结！");
        mHasOpenCardButton.setEnabled(false);
    }

    private void showCardCancelledMessage() {
        showMessage("此卡已被注销！");
        mHasOpenCardButton.setEnabled(false);
    }
    //---------------------------根据获取的卡状态来处理启动界面相关功能---------------------------//

    protected static final int OPEN_CARD_REQUEST_CODE = 1;

    //---------------------------未开卡状态-----------------------------//
    @OnClick(R.id.btn_no_open_card)
    void onNoOpenCardClick(View v) {
        // Opening needs the protocol checkbox ticked; openPayActivity(Close) then chooses between
        // paying and opening directly.
        if (checkNoOpenCardState()) {
           openPayActivity(ServiceState.Close);
        }
    }

    private boolean checkNoOpenCardState() {
        if (!isAgreeUserProtocol) {
            showMessage("请同意并勾选开通协议后方能开卡");
            return false;
        }
        return true;
    }
    //---------------------------未开卡状态-----------------------------//

    //---------------------------已开卡状态-----------------------------//
    @OnClick(R.id.btn_has_opencard)
    void onHasOpenCardClick(View v) {
        getQrCodeData(false);
    }

    @OnClick(R.id.layout_transaction_record)
    void onTransactionRecordClick(View v) {
        Intent intent = TradRecordActivity.getStartIntent(this);

        startActivity(intent);
    }

    @OnClick(R.id.layout_instructions)
    void onInstructionClick(View v) {
        startActivity(new Intent(this, UseManualActivity.class));
    }

    /**
     * Always true, so recharge is never blocked here.
     */
    private boolean checkIsRecharge() {
        return true;
    }

    @OnClick(R.id.layout_card_recharge)
    void onCardRechargeClick(View v) {
        if (checkIsRecharge()) {
            openPayActivity(ServiceState.Open);
        }
    }
    //---------------------------已开卡状态-----------------------------//

    @Override
    public void openPayActivity(ServiceState serviceState) {
        // Open starts a recharge; Close is the not-opened path, which goes through the deposit and
        // fee check.
        switch (serviceState) {
            case Open:
                startActivityForResult(RechargeActivity.getStartIntent(this), RECHARGE_REQUEST_CODE);
                break;
            case Close:
                checkDepositFeeTotal();
                break;
        }

    }

    /**
     * Example: fee 0 and deposit 0 give depositFeeTotal 0, so no payment page opens and an order
     * is created with the first payment mode. Fee 100 opens PayActivity with the fee, the deposit
     * and 0 under OPEN_CARD_REQUEST_CODE. With no configured tunnels only a message is shown.
     */
    private void checkDepositFeeTotal() {
        ArrayList<PaymentMode> paymentModes = getPaymentModes();
        if(paymentModes != null && paymentModes.size() > 0) {
            //未开卡，押金+入门费为0元，跳过支付页直接开卡
            if (depositFeeTotal > 0) {
                startActivityForResult(PayActivity.getStartIntent(this, paymentModes, inActive.getFee(), inActive.getDeposit(), 0), OPEN_CARD_REQUEST_CODE);
            } else {
                ceateOpenCardOrder(paymentModes.get(0));
            }
        } else {
            showMessage("支付方式未配置");
        }
    }

    /**
     * cpp_id is a fixed non-empty string, so only an empty tpp_id from the payment mode can trip
     * the check.
     */
    private void ceateOpenCardOrder(PaymentMode currentPayentMode) {
        String cpp_id = "YOUR_CPP_ID";
        String tpp_id = currentPayentMode.getTpp_id();

        if (StringUtils.isEmpty(cpp_id) || StringUtils.isEmpty(tpp_id)) {
            showMessage("提交订单参数异常");
            return;
        }
        mPresenter.ceateOpenCardOrder(cpp_id, tpp_id);
    }

    /**
     * After the order is created, the whole card state is reloaded rather than patched.
     */
    @Override
    public void ceateOpenCardOrderOver(CreateOrderResponse.Content content) {
        //刷新当前页
        queryCardStateData();
    }

    /**
     * -1 and 0 only report a failure, 1 reloads the card state, and any other state is ignored.
     */
    @Override
    public void showOpenCardOrderResult(OpenCardOrderStateResponse.Content content) {
        int state = content.getState();
        switch (state){
            case -1:
                showMessage("开卡失败（开卡订单已取消）");
                break;
            case 0:
                showMessage("开卡失败（开卡订单创建未支付）");
                break;
            case 1:
                queryCardStateData();//刷新当前页
                break;
        }

    }

    /**
     * Returns null, not an empty list, when there are no tunnels. Each tunnel maps to one
     * PaymentMode in the same order, so index 0 is the first tunnel.
     */
    private ArrayList<PaymentMode> getPaymentModes() {
        ArrayList<PaymentMode> paymentModes = null;
        List<CardStateResponse.Content.InActive.Tunnel> tunnels = inActive.getTunnels();
        if(tunnels != null && tunnels.size() > 0) {
            paymentModes = new ArrayList<>();
            for(CardStateResponse.Content.InActive.Tunnel tunnel : tunnels) {
                PaymentMode mode = new PaymentMode(tunnel.getPayment(), tunnel.getProvider(), tunnel.getTpp_id());
                paymentModes.add(mode);
            }
        }
        return paymentModes;
    }

    /**
     * Cancels any pending refresh and clears the dialog flag first, so at most one refresh is
     * queued. The checks run in order: balance, then card data, then authorization. When a new
     * authorization is needed the request goes to the presenter and continues from
     * showAuthorizeInfo. Otherwise parameters are built from mAuthorizeContent and sent with a
     * size of 800.
     */
    private void getQrCodeData(boolean isRefresh) {
        removeHandlerMessages();
        this.isRefresh = isRefresh;
        if(checkIsShowQrCode()) {
            // getQrCodeParame unboxes main_type, so a null here would throw there.
            if(active == null || active.getMain_type() == null) {
                onError("二维码数据不完整！");
                return;
            }
            boolean checkAuthorize = checkAuthorize();
            if(checkAuthorize) {
                mPresenter.getWarrant(true, true, isRefresh);
            } else {
                QrCodeParam param = getQrCodeParame();
                if(param != null) {
                    mPresenter.getQrCodeData(param, 800);
                } else {
                    onError("二维码参数不完整！");
                }
            }
        } else {
            onError("钱包余额不足或此账户被冻结！");
        }
    }

    /**
     * Example with minRetain 200: a balance of 200 fails and 201 passes. The initial -1 always
     * fails, as does any balance while the wallet is unavailable.
     */
    private boolean checkIsShowQrCode() {
        if(current_wallet_balance <= 0 || current_wallet_balance <= minRetain || !wallet_available) {
            return false;
        }
        return true;
    }

    /**
     * On a refresh, the image in the existing dialog is replaced and the 20-second timer restarts.
     * A first request builds a new dialog, which starts its own timer.
     */
    @Override
    public void showQrCode(Bitmap bitmap) {
        // A refresh that finds no dialog open (none opened yet, or closed since) does nothing.
        if(isRefresh) {
            if(alert != null) {
                ivQrCode.setImageBitmap(bitmap);
                setTimer();
            }
        } else {
            showQrCodeCustomDialog(bitmap);
        }
    }

    /**
     * When a dialog is open, a failure closes it and clears the flag so any queued refresh does
     * nothing; a retry message appears only when no dialog is open.
     */
    @Override
    public void failedQrCode() {
        if(alert != null) {
            alert.dismiss();
            alert = null;
            qrCodeDialogIsShow = false;
        } else {
            showMessage("生成二维码失败,请重试！");
        }
    }

    /**
     * Image view of the current QR dialog; refreshes draw into it as long as alert is non-null.
     */
    private ImageView ivQrCode;

    /**
     * Brightness goes to full before the bitmap check, so it is raised even when no dialog
     * appears. Tapping the image or the refresh text both request a refresh.
     */
    private void showQrCodeCustomDialog(Bitmap mBitmap) {
        ActivityBrightnessManager.setActivityBrightness(1.0f,SubActivity.this);
        if(mBitmap == null) {
            showMessage("数据不完整，生成二维码失败！");
        } else{
            alert = new MaterialDialog(SubActivity.this).setContentView(R.layout.dialog_custom_view);

            View mCustomView = alert.getContentView();
            ivQrCode = mCustomView.findViewById(R.id.qrCode);
            ivQrCode.setImageBitmap(mBitmap);

            TextView tvRefresh = mCustomView.findViewById(R.id.tvRefresh);
            ImageView ibClose = mCustomView.findViewById(R.id.ib_close);
            ivQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQrCodeData(true);
                }
            });

            tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQrCodeData(true);
                }
            });

            // Closing restores brightness and clears the flag so a queued refresh is ignored. It
            // also nulls alert, so showQrCode drops a late refresh result.
            ibClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityBrightnessManager.setActivityBrightness(-1.0f,SubActivity.this);
                    qrCodeDialogIsShow = false;
                    alert.dismiss();
                    alert = null;
                }
            });
            alert.show();
            //从显示起开始计时
            setTimer();
        }
    }

    /**
     * Returns null without an authorization. Card types and keys come from the active card first,
     * and fall back to copies kept by the presenter, decrypted with the same alias saveKey uses.
     * Keys are Base64-decoded and passed through Util.getHexString before they go into the param.
     * Without an active card, only the authorization fields and the balance are set.
     */
    private QrCodeParam getQrCodeParame() {
        QrCodeParam qrCodeParam = new QrCodeParam();

        if (mAuthorizeContent != null) {
            qrCodeParam.setAuth_time(mAuthorizeContent.getAuth_time());

            qrCodeParam.setCert_id(mAuthorizeContent.getCert_id());
            qrCodeParam.setExpire_in(mAuthorizeContent.getExpire_in());
            qrCodeParam.setOrg_sign_hex(mAuthorizeContent.getOrg_sign_hex());

            qrCodeParam.setMch_id(mAuthorizeContent.getMch_id());
            qrCodeParam.setCpp_id(mAuthorizeContent.getCpp_id());
            qrCodeParam.setQr_expire_in(mAuthorizeContent.getQr_expire_in());

            qrCodeParam.setBalance(current_wallet_balance);

            if(active != null) {
                qrCodeParam.setCard_no(active.getCard_no());
                String alias_str = "1234567890";
                int main_type = active.getMain_type();
                // A negative type in the response means the stored encrypted value is used
                // instead; parseInt throws if the decrypted text isn't a number.
                if (main_type < 0) {
                    String mianType = EncryUtils.getInstance().decryptString(mPresenter.getMainType(), alias_str);
                    main_type = Integer.parseInt(mianType);
                }
                System.out.println("卡主:" + main_type);
                qrCodeParam.setMain_type(main_type);

                int sub_type = active.getSub_type();
                if (sub_type < 0) {
                    String subType = EncryUtils.getInstance().decryptString(mPresenter.getSubType(), alias_str);
                    sub_type = Integer.parseInt(subType);
                }
                System.out.println("卡子:" + sub_type);
                qrCodeParam.setSub_type(sub_type);

                String private_key = active.getPrivate_key_base64();
                if(StringUtils.isEmpty(private_key)) {
                    private_key = EncryUtils.getInstance().decryptString(mPresenter.getPrivateKey(), alias_str);
                }
                private_key = Util.getHexString(Base64.decode(private_key.getBytes(), Base64.DEFAULT));
                qrCodeParam.setPrivate_key_base64(private_key);

                String public_key = active.getPublic_key_base64();
                if(StringUtils.isEmpty(public_key)) {
                    public_key = EncryUtils.getInstance().decryptString(mPresenter.getPublicKey(), alias_str);
                }
                public_key = Util.getHexString(Base64.decode(public_key.getBytes(), Base64.DEFAULT));
                qrCodeParam.setPublic_key_base64(public_key);
            }

        } else {
            qrCodeParam = null;
        }

        return qrCodeParam;
    }

    /**
     * Returns null when there are no parameters, when the built buffer is null or empty, or when
     * encoding at size 800 throws; verify runs on the buffer before that length check.
     */
    private Bitmap qrCodeGen() {
        Bitmap mBitmap = null;
        QrCodeParam param = getQrCodeParame();
        if(param == null) {
            mBitmap = null;
        } else {
            QrGenerate generate = new QrGenerate(param);
            byte[] qrBuffer = generate.build();
            generate.verify(qrBuffer);
            if (qrBuffer != null && qrBuffer.length > 0) {
                try {
                    mBitmap = EncodingHandler.createQRCode(qrBuffer, 800);
                } catch (WriterException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mBitmap;
    }

    /**
     * Marks the open-card button as processing and disables it; used when the payment page returns
     * without an opened card.
     */
    private void setOpenCardButtonEnabled() {
        mNoOpenCardButton.setText("开卡订单处理中");
        mNoOpenCardButton.setEnabled(false);
    }

    /**
     * Any result other than RESULT_OK reloads the card state. With RESULT_OK, a card opening
     * reloads on success and otherwise locks the open button. A successful recharge refreshes only
     * the balances, request code 3 reloads, and other codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case OPEN_CARD_REQUEST_CODE:
                        boolean open_state = data.getBooleanExtra("open_state", false);
                        if ( open_state) {
                            queryCardStateData();
                        } else {
                            setOpenCardButtonEnabled();
                        }
                        break;
                    case RECHARGE_REQUEST_CODE: {
                        boolean  recharge_state = data.getBooleanExtra("recharge_state", false);
                        if ( recharge_state) {
                            queryCardBalance();
                        }
                        break;
                    }
                    case 3: {
                        queryCardStateData();
                        break;
                    }
                    default:
                        break;
                }
                break;
            default:
                queryCardStateData();
                break;
        }
    }

    /**
     * Passes true to the presenter; reGetSecretkey makes the same call with false.
     */
    @Override
    public void getSecretkey() {
        mPresenter.onGetSecretKey(true);
    }

    @Override
    public void reGetSecretkey() {
        mPresenter.onGetSecretKey(false);
    }

    /**
     * Pending refresh messages are removed before detaching, so none can reach getQrCodeData and
     * the presenter after detach.
     */
    @Override
    protected void onDestroy() {
        removeHandlerMessages();
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Sets the flag before posting so that the message acts when it is delivered; meant to run
     * only once a dialog is showing.
     */
    private void setTimer() {
        qrCodeDialogIsShow = true;
        handler.sendEmptyMessageDelayed(MSG_WHAT, DELAYED_TIME);
    }

    /**
     * Clears the flag as well as the queue, so no refresh can act until setTimer runs again.
     */
    private void removeHandlerMessages() {
        qrCodeDialogIsShow = false;
        try {
            handler.removeMessages(MSG_WHAT);
        }catch (Exception e){}
    }

    /**
     * Uses its own local alert and leaves the QR dialog field untouched. Cancel closes both the
     * dialog and the screen; confirm opens the SMS login.
     */
    @Override
    public void showSMSBingDialog() {
        final MaterialDialog alert = new MaterialDialog(SubActivity.this).setContentView(R.layout.dialog_sms_bing);
        View mCustomView = alert.getContentView();
        mCustomView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                finish();
            }
        });

        mCustomView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                openLoginActivity(DataManager.LoginType.LOGIN_TYPE_SMS);
            }
        });
        alert.show();
    }

}
