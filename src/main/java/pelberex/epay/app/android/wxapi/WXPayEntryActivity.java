/*
 * Receives payment results from the WeChat open SDK and turns them into an activity result for
 * whoever launched this screen. onCreate injects the presenter and attaches this view, then setUp
 * asks the presenter for the app ID, builds the IWXAPI and hands it the launching intent;
 * onNewIntent does the same for later intents. The SDK then calls onResp, which records errCode on
 * the current intent, sets OK or CANCELED and finishes, after a blocking dialog in the error case.
 */
package pelberex.epay.app.android.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.android.framework.mvp.ui.base.BaseActivity;
import app.android.framework.mvp.utils.MyLog;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import pelberex.epay.app.android.R;

import javax.inject.Inject;

/**
 * 微信支付结果回调，如果用到微信支付需要实现此功能
 */
public class WXPayEntryActivity extends BaseActivity implements WXPayMvpView, IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	/**
	 * Built in setUp; onNewIntent relies on it already existing.
	 */
	private IWXAPI api;

    @Inject
    WXPayMvpPresenter<WXPayMvpView> mPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		// Injection must come before onAttach and setUp, because both dereference mPresenter.
		getActivityComponent().inject(this);
		setUnBinder(ButterKnife.bind(this));
		mPresenter.onAttach(WXPayEntryActivity.this);

		//初始化通用操作
		setUp();
	}

	@Override
	protected void setUp() {
		//初始化微信支付API
		String appID = mPresenter.getWXPayAppID();
		api = WXAPIFactory.createWXAPI(this, appID);

		//注册对象到支付结果回调事件处理
		api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent() in onResp return this one, so errCode and
		// the result travel on the newest intent.
		setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
		MyLog.print("---微信支付---onReq---");
	}

    /**
     * 0	成功	展示成功页面
     * -1	错误	可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等
     * -2	用户取消	发生场景：用户不支付了，点击取消，返回APP
     * @param resp
     */
	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        MyLog.print("---微信支付---onResp---");

		// Responses of any other type fall through and leave the activity open with no result set.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			final Intent intent = getIntent();
			switch (resp.errCode) {
				case 0: {
					intent.putExtra("errCode", resp.errCode);
					setResult(Activity.RESULT_OK, intent);
					finish();
					break;
				}
				case -1:
					//发生异常，或配置签名问题
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(R.string.app_tip);
					builder.setMessage(getString(R.string.pay_result_callback_msg_fail, String.valueOf(resp.errCode)));
					builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							intent.putExtra("errCode", resp.errCode);
							setResult(Activity.RESULT_CANCELED, intent);
							finish();
						}
					});
					// Without this, back could dismiss the dialog and leave the activity open with
					// no result set; the button is the only way out.
					builder.setCancelable(false);
					builder.show();
					break;
				case -2:
					showMessage("用户取消支付");
					intent.putExtra("errCode", resp.errCode);
					setResult(Activity.RESULT_CANCELED, intent);
					finish();
					break;
				default:
					showMessage("支付失败");
					intent.putExtra("errCode", resp.errCode);
					setResult(Activity.RESULT_CANCELED, intent);
					finish();
					break;
			}
		}
	}
}
