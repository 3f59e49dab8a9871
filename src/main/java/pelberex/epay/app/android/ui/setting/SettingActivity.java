/*
 * Settings screen offering password change, a server version check and cache clearing. onCreate
 * injects the presenter, binds views and attaches the presenter, then setUp builds the title bar
 * and inflates the setting rows into a container. Tapping the version row gathers package and
 * version strings and asks the presenter to check the server. The presenter answers through
 * versionUpdate, which opens an AllenVersionChecker download dialog when AppUtil.compareVersion
 * reports an update. The presenter is attached in onCreate and detached in onDestroy, and it
 * checks isViewAttached before each callback.
 */
package pelberex.epay.app.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.android.framework.mvp.data.network.model.VersionResponse;
import app.android.framework.mvp.ui.base.BaseActivity;
import app.android.framework.mvp.utils.MyLog;

import butterknife.ButterKnife;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdActivity;
import pelberex.epay.app.android.utils.AppUtil;

import java.io.File;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements SettingMvpView {

    /**
     * Set by getActivityComponent().inject(this) in onCreate; it stays null until then, so
     * onAttach must come after injection.
     */
    @Inject
    SettingMvpPresenter<SettingMvpView> mPresenter;
    /**
     * LinearLayout container looked up in initView; the inflated setting_content_view rows are
     * added into it.
     */
    private LinearLayout scrollView;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before mPresenter.onAttach below, because the injected field is still null
        // before this call.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        // Attached before setUp so that any presenter call made from the rows already has a view
        // to report to.
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {
        // initData is empty, so setUp in effect only builds the view.
        initData();
        initView();
    }

    /**
     * Title bar gets a back action that finishes the activity and a right action with empty text
     * and an empty handler; then the rows are inflated and the three row click handlers are wired.
     */
    void initView() {
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText("设置")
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
        scrollView = findViewById(R.id.scrollView);
        // With a null root, the layout_ attributes on the row layout's root are not applied;
        // addView then gives the view the container's default layout params.
        View contentView = LayoutInflater.from(this).inflate(R.layout.setting_content_view, null, false);
        scrollView.addView(contentView);
        contentView.findViewById(R.id.textUpdatePwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UpdatePwdActivity.getStartIntent(SettingActivity.this));
            }
        });
        contentView.findViewById(R.id.textVersionUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVersion();
            }
        });
        contentView.findViewById(R.id.textClearCache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the children of the app's internal cache directory are removed, not the
                // directory itself, and the message is shown whatever the individual deletes
                // returned.
                deleteFiles(getCacheDir());
                showMessage("清除缓存完成");
            }
        });
    }

    /**
     * Depth-first delete: each child is recursed into before delete() is called on it, so a
     * directory is already emptied when its own delete runs. listFiles returns null for a plain
     * file or an unreadable directory, which ends the recursion. Example: cache/a/b.txt gives
     * deleteFiles(a), then deleteFiles(b.txt), which returns at once, then b.txt.delete(), then
     * a.delete(). The boolean result of delete() is not checked.
     */
    private void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFiles(file);
            file.delete();
        }
    }

    private void initData() {

    }

    /**
     * Reads the package and version strings through AppUtil and passes them to the presenter; the
     * answer comes back later through versionUpdate on the UI thread.
     */
    private void checkVersion() {
        String package_name = AppUtil.getPackageName(SettingActivity.this);
        String version_name = AppUtil.getVersionName(SettingActivity.this);
        String version_patch_name = AppUtil.getVersionName(SettingActivity.this);
        mPresenter.requestCheckVersion(package_name,version_name,version_patch_name);
    }

    @Override
    public void versionUpdate(VersionResponse.Content content) {

        // new_version is null when the server sent no content; compareVersion then decides whether
        // the dialog path below is taken.
        String new_version = content != null ? content.getClient_version() : null;
        MyLog.print("---版本更新---" + "versionUpdate---"+ new_version);

        if(AppUtil.compareVersion(new_version,SettingActivity.this)){
            DownloadBuilder builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(crateUIData(content));

            // An is_install value of 1 marks a forced update: the force-update listener finishes
            // this screen.
            if(content != null && content.getIs_install() == 1) {
                builder.setForceUpdateListener(() -> forceUpdate());
            }

            // Starts the library's check and download dialog flow, tied to this activity.
            builder.excuteMission(SettingActivity.this);

        }
    }

    /**
     * Title is the server version followed by the update_title string; the download URL and the
     * changelog come straight from content, so content must be non-null on this path.
     */
    private UIData crateUIData(VersionResponse.Content content) {
        UIData uiData = UIData.create();
        uiData.setTitle(content.getClient_version() + getString(R.string.update_title));
        uiData.setDownloadUrl(content.getDownload_url());
        uiData.setContent(content.getUpdate_log());
        return uiData;
    }

    private void forceUpdate(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so a version result that arrives later fails the
        // presenter's isViewAttached check.
        mPresenter.onDetach();
        super.onDestroy();
    }

}
