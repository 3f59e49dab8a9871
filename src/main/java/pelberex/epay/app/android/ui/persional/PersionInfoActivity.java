/*
 * Shows the signed-in user's phone number, identity document type and number, and a verification
 * icon, and lets the user log out. onCreate injects the presenter, binds the views, attaches the
 * presenter and registers on the app event bus, then setUp sends the first info request. The
 * presenter answers through showPersionInfo with the response content, or through
 * skipLoginActivity after a successful logout. A String event on the bus triggers a fresh request,
 * and onDestroy detaches the presenter and unregisters from the bus.
 */
package pelberex.epay.app.android.ui.persional;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.PersionInfoResponse;
import app.android.framework.mvp.ui.base.BaseActivity;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.ui.persional.certification.CertificatonActivity;
import pelberex.epay.app.android.utils.AppBus;

import javax.inject.Inject;

public class PersionInfoActivity extends BaseActivity implements PersionInfoMvpView {

    /**
     * Null until the inject call in onCreate, so nothing may use the presenter before that line
     * runs.
     */
    @Inject
    PersionInfoMvpPresenter<PersionInfoMvpView> mPresenter;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tvIdType)
    TextView tvIdType;

    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;

    @BindView(R.id.ivAuth)
    ImageView ivAuth;

    @BindView(R.id.btnLogout)
    Button btnLogout;

    @BindView(R.id.layoutAuth)
    LinearLayout layoutAuth;

    /**
     * These three drawables are the only icons showPersionInfo puts into ivAuth, chosen by
     * verification status.
     */
    @BindDrawable(R.drawable.auth_audited)
    Drawable auth_audited;

    @BindDrawable(R.drawable.auth_auditing)
    Drawable auth_auditing;

    @BindDrawable(R.drawable.auth_unaudit)
    Drawable auth_unaudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters: the layout must be set before ButterKnife.bind can find the views, and
        // injection must come before onAttach because mPresenter is null until then. setUp runs
        // last because the request's callback writes into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_info);
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        AppBus.getInstance().register(this);
        setUp();
    }

    @Override
    protected void setUp() {
        initView();
        requestPersionInfo();
    }

    private void initView() {
        initTitleBuilder();
    }

    /**
     * Builds the title bar with its divider hidden; the left button just finishes this screen.
     */
    private void initTitleBuilder() {
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText("个人信息")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 个人信息请求
     */
    private void requestPersionInfo() {
        // Shows loading and fetches the info; on success the result comes back through
        // showPersionInfo.
        mPresenter.persionInfoRequest();
    }

    /**
     * 退出按钮
     */
    @OnClick(R.id.btnLogout)
    protected void onLogoutClick(View view) {
        // Runs the logout call; on success the presenter clears stored user info and calls
        // skipLoginActivity.
        mPresenter.logout();
    }

    @Override
    public void skipLoginActivity() {
        // Sends the user to the login screen using the password login type.
        openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PersionInfoActivity.class);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy so late callbacks fail their attached
        // check, and unregistering stops the bus from delivering events to a destroyed activity.
        mPresenter.onDetach();
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showPersionInfo(PersionInfoResponse.Content response) {
        // A null content object leaves every field unchanged.
        if (response != null) {
            tvPhone.setText(response.getPhone());
            String id_type = "";
            String idNumber;
            boolean reAuth = false;
            // Starts as the unverified icon; the missing-card branch keeps this value.
            Drawable auth_state = auth_unaudit;
            // Both switches below read type and status, so the card and both values are checked
            // first.
            if (response.getId_card() != null
                    && response.getId_card().getType() != null
                    && response.getId_card().getStatus() != null) {
                // Codes 0 to 7 map to document names; any other code leaves id_type empty, so the
                // type field shows blank.
                switch (response.getId_card().getType()) {
                    case 0:
                        id_type = "护照";
                        break;
                    case 1:
                        id_type = "军官证";
                        break;
                    case 2:
                        id_type = "士兵证";
                        break;
                    case 3:
                        id_type = "武装警察身份证";
                        break;
                    case 4:
                        id_type = "居民身份证";
                        break;
                    case 5:
                        id_type = "港澳台通行证";
                        break;
                    case 6:
                        id_type = "台胞证";
                        break;
                    case 7:
                        id_type = "驾驶证";
                        break;
                }
                idNumber = "";
                // If reading the number throws, the exception is swallowed and the field shows an
                // empty string.
                try {
                    idNumber = response.getId_card().getNumber();
                } catch (Exception e) {

                }
                // Status picks the icon and whether the verification row can be tapped. 0, 4 and
                // unlisted values such as 2 count as unverified: row enabled and reAuth true. 1
                // shows the auditing icon and 3 the audited icon, and both disable the row. For
                // example, status 3 gives the audited icon, a disabled row and no click listener.
                switch (response.getId_card().getStatus()) {
                    case 0: {
                        reAuth = true;
                        auth_state = auth_unaudit;
                        layoutAuth.setEnabled(true);
                        break;
                    }

                    case 1: {
                        reAuth = false;
                        auth_state = auth_auditing;
                        layoutAuth.setEnabled(false);
                        break;
                    }
                    case 3: {
                        reAuth = false;
                        auth_state = auth_audited;
                        layoutAuth.setEnabled(false);
                        break;
                    }
                    case 4: {
                        reAuth = true;
                        auth_state = auth_unaudit;
                        layoutAuth.setEnabled(true);
                        break;
                    }
                    default: {
                        reAuth = true;
                        auth_state = auth_unaudit;
                        layoutAuth.setEnabled(true);
                    }
                }
            } else {
                // With no usable card data both fields are blank and the row is clickable, but its
                // enabled state is not changed here.
                id_type = "";
                idNumber = "";
                reAuth = true;
            }
            tvIdType.setText(id_type);
            tvIdNumber.setText(idNumber);
            if (auth_state != null) {
                ivAuth.setImageDrawable(auth_state);
            }
            // A listener that opens the certification screen is attached only when re-verification
            // is allowed; otherwise no listener is set in this call.
            if (reAuth) {
                layoutAuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersionInfoActivity.this.startActivity(CertificatonActivity.getStartIntent(PersionInfoActivity.this));
                    }
                });
            }
        }
    }

    /**
     * 接收认证成功通知，刷新当前页面
     */
    @Subscribe
    public void authScc(String success) {
        // Otto delivers events by parameter type, so any String posted on AppBus reloads the info;
        // the string's value is not read.
        requestPersionInfo();
    }
}
