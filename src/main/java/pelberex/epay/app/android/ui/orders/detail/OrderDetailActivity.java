/*
 * Displays one payment order. onCreate injects the presenter, binds the views, attaches this
 * activity to the presenter and then calls setUp. setUp reads the order id from the launching
 * intent and asks the presenter to load it. The presenter later calls showOrderDetail, which maps
 * numeric state and payment-provider codes to display text and fills the bound TextViews.
 * Injection and binding must finish before onAttach and setUp, because the presenter uses the view
 * right away and showOrderDetail writes to the bound fields.
 */
package pelberex.epay.app.android.ui.orders.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.ui.base.BaseActivity;
import app.android.framework.mvp.utils.MyLog;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity implements OrderDetailMvpView {

    @BindView(R.id.tvServiceName)
    TextView tvServiceName;

    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvRechargeState)
    TextView tvRechargeState;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.tvOrderState)
    TextView tvOrderState;

    @BindView(R.id.tvPayType)
    TextView tvPayType;

    @BindView(R.id.tvCardNo)
    TextView tvCardNo;

    @BindView(R.id.tvRechargeTime)
    TextView tvRechargeTime;

    @BindString(R.string.order_detail)
    String order_detail;


    /**
     * Read from the "order_id" extra in setUp. It is -1 when the extra is absent, and that -1 is
     * still sent to the presenter.
     */
    private int order_id;

    @Inject
    OrderDetailMvpPresenter<OrderDetailMvpView>  mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // This must come before onAttach below, because mPresenter stays null until the activity
        // component fills it.
        getActivityComponent().inject(this);

        // Views are bound before setUp so that showOrderDetail finds them ready; the returned
        // unbinder is kept for the base class to release.
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {

        initTitleBar();

        Intent intent = getIntent();
        // getStartIntent puts no extras on the intent, so the caller must add "order_id" itself or
        // the screen asks for order -1.
        order_id = intent.getIntExtra("order_id",-1);

        /**
         * 加载数据
         */
        mPresenter.getOrderDetailData(order_id);

    }

    private void initTitleBar() {
        // The left button closes the screen; the right button has empty text and a click listener
        // that does nothing.
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText(order_detail)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("")//右键文字设为空就不显示
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    @Override
    public void showOrderDetail(OrderDetailResponse.Content content){

        // When content is null, only a log line is written and every field keeps its layout text.
        if(content!=null){
            MyLog.print("---详情---有数据---");

            /**
             * 加载数据
             */
            String money = null;
            try {
                // Any failure while converting the amount (a null amount included) is swallowed,
                // leaving money null, so the amount below stays blank.
                money = AmountUtils.changeF2Y(Long.valueOf(content.getAmount().intValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvMoney.setText(money != null ? "+"+money : "");

            // Any state code other than -1, 0 or 1 keeps these defaults, which are the same texts
            // that state 1 sets.
            String rechargeState = "充值成功";
            String orderState = "已支付";


            MyLog.print("---money---"+money);
            MyLog.print("---content.getState()---"+content.getState());

            switch (content.getState()){
                case -1://-1已取消
                    rechargeState = "取消充值";
                    orderState = "已取消";
                    break;

                case 0://0：创建，待支付
                    rechargeState = "未充值";
                    orderState = "创建未支付";
                    break;

                case 1://1成功
                    rechargeState = "充值成功";
                    orderState = "已支付";
                    break;
            }

            tvRechargeState.setText(rechargeState);

            tvOrderId.setText(""+content.getId());
            tvOrderState.setText(orderState);


            /**
             * 交易类型，各方通道
             */
            String pay_provider = "";
            // An unknown provider code leaves pay_provider empty, so the pay-type field shows
            // blank.
            switch (content.getGw_status().getProvider()){
                case 0://0->ALIPAY, 1->WECHATPAY
                    pay_provider = "支付宝";
                    break;

                case 1:
                    pay_provider = "微信";
                    break;
            }

            tvPayType.setText(pay_provider);


            /**
             * 支付完成时间
             */
            String pay_time = DateUtil.timeStamp2Date(""+content.getGw_status().getSubmit_time());
            tvRechargeTime.setText(pay_time);

            // With a card, its number and name fill the two fields; without one, the number is
            // cleared and a fixed service name is shown.
            if(content.getCard()!=null){
                tvCardNo.setText(""+content.getCard().getCard_no());
                /**
                 * 服务名称，是这张卡在公司的名称
                 */
                tvServiceName.setText(""+content.getCard().getCard_name());

            }else {//card为null的情况为公交微信
                tvCardNo.setText("");
                tvServiceName.setText("星河巴士二维码");

            }



        }else {
            MyLog.print("---详情为空---");
        }
    }



    /**
     * The returned intent has no order id, so the caller needs to add the "order_id" int extra
     * before starting the activity.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, OrderDetailActivity.class);
    }


    @Override
    protected void onDestroy() {
        // Detaching first means the request callbacks, which check isViewAttached, stop touching
        // this activity before the base class tears it down.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
