/*
 * Screen with a title bar and two text views: one opens WebLinkActivity, and the other opens the
 * phone dialer with the customer service number. onCreate sets the layout, binds the views and
 * click handlers through ButterKnife, and then builds the title bar, so the bound fields exist
 * before setUp runs. The dial step goes through CheckPermission and runs only from its granted
 * callback.
 */
package pelberex.epay.app.android.ui.about_us;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.android.framework.mvp.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.ui.web.WebLinkActivity;
import pelberex.epay.app.android.utils.CheckPermission;

import java.util.List;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.seeTv)
    TextView seeTv;
    @BindView(R.id.callTv)
    TextView callTv;


    public AboutUsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding has to come after setContentView because it looks up views in the inflated
        // layout; the returned unbinder is passed to the base class.
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    protected void setUp() {
        initTitleBuilder();
    }

    private void initTitleBuilder() {
        // The left control closes the screen, and the right control gets empty text.
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText("关于我们")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("");
    }

    @OnClick(R.id.seeTv)
    void onSeeTvClick(View v) {
        Intent intent = WebLinkActivity.getStartIntent(this);
        intent.putExtra("text_activity", 4);
        startActivity(intent);
    }

    @OnClick(R.id.callTv)
    void onCallClick(View v) {
        requestPermission();
    }

    private void requestPermission() {
        CheckPermission.requestPermission(this, new CheckPermission.CallBack() {

            @Override
            public void onGranted() {

                String phoneNum = getString(R.string.customer_service_telephone_numbers);
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissionsList) {
                // On denial, the names of the denied permissions are shown in a message and
                // nothing is dialed.
                showMessage(permissionsList.toString() + "权限拒绝");
            }
        }, "android.permission.CALL_PHONE");
    }
}
