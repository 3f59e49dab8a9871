/*
 * Runs the app's home screen: a navigation drawer, a banner pager of ads, a scrolling notice bar,
 * feature tiles and an app version check. onCreate injects the presenter, binds views, attaches
 * the presenter and then calls setUp, which builds each widget and starts the data requests. That
 * order matters because setUp uses both the bound views and the presenter. The presenter answers
 * through the MainMvpView callbacks here, such as showRecommendNotice, versionUpdate and
 * updateUserPhone, and drawer picks also go to the presenter before coming back through the open*
 * methods. Most feature tiles and some drawer entries first ask the presenter whether the user is
 * logged in; if not, they open the password login screen instead.
 */
package pelberex.epay.app.android.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.RecommendAdResponse;
import app.android.framework.mvp.data.network.model.RecommendNoticeResponse;
import app.android.framework.mvp.data.network.model.VersionResponse;
import app.android.framework.mvp.ui.base.BaseActivity;
import app.android.framework.mvp.utils.ActivityCollector;
import app.android.framework.mvp.utils.MyLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.squareup.picasso.Picasso;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.about_us.AboutUsActivity;
import pelberex.epay.app.android.ui.cards_manage.CardListActivity;
import pelberex.epay.app.android.ui.custom.AutoScrollViewPager;
import pelberex.epay.app.android.ui.custom.BaseViewPagerAdapter;
import pelberex.epay.app.android.ui.custom.RoundedImageView;
import pelberex.epay.app.android.ui.custom.VerticalTextview;
import pelberex.epay.app.android.ui.feed.FeedActivity;
import pelberex.epay.app.android.ui.main.rating.RateUsDialog;
import pelberex.epay.app.android.ui.notice.NoticeListActivity;
import pelberex.epay.app.android.ui.orders.OrdersActivity;
import pelberex.epay.app.android.ui.persional.PersionInfoActivity;
import pelberex.epay.app.android.ui.setting.SettingActivity;
import pelberex.epay.app.android.ui.sub.SubActivity;
import pelberex.epay.app.android.ui.system_message.MessageActivity;
import pelberex.epay.app.android.ui.use_manual.UseManualActivity;
import pelberex.epay.app.android.ui.web.WebLinkActivity;
import pelberex.epay.app.android.utils.AppUtil;
import pelberex.epay.app.android.utils.DensityUtil;
import pelberex.epay.app.android.utils.DeviceUtil;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMvpView {
    @BindView(R.id.drawer_view)
    DrawerLayout mDrawer;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;

    /**
     * Built in initNav, where it links the drawer to the toolbar's menu button and is registered
     * as the drawer's listener.
     */
    ActionBarDrawerToggle mDrawerToggle;

    /**
     * Not bound by ButterKnife because these views live in the NavigationView header. setupNavMenu
     * looks them up, so they stay null until then, and updateNickName or updateUserPhone must not
     * run before it.
     */
    TextView mNameTextView, mPhoneTextView;

    RoundedImageView mProfileImageView;

    ImageButton btnSetting;

    @BindView(R.id.tv_app_version)
    TextView mAppVersionTextView;

    /**
     * Injected in onCreate before views are bound. It is attached before setUp runs and detached
     * in onDestroy.
     */
    @Inject
    MainMvpPresenter<MainMvpView> mPresenter;

    @BindView(R.id.layout_instruction)
    LinearLayout layoutInstruction;//使用说明

    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;

    @BindView(R.id.layout_nfc)
    LinearLayout layoutNFC;//NFC刷卡

    @BindView(R.id.layout_orders)
    LinearLayout layoutOrders;

    @BindView(R.id.layout_lost_and_found)
    LinearLayout layoutLostAndFound;

    @BindView(R.id.layout_real_time_bus)
    LinearLayout layoutRealTimeBus;//实时巴士

    @BindView(R.id.layout_qrcode)
    LinearLayout layoutQrcode;//QRCode刷卡

    @BindView(R.id.tvMoreNotice)
    TextView tvMoreNotice;//更多公告

    @BindView(R.id.viewPager)
    AutoScrollViewPager mViewPager;

    @BindView(R.id.marqueeView)
    VerticalTextview marqueeView;//公告滚动条


    /**
     * Two fixed banner image addresses. getAds turns them into ad entries in the same order.
     */
    private String[] paths= {"http://images.example/banner/banner.png",
            "http://images.example/banner/banner.png"};

    /**
     * Created in initAd. showRecommendAd adds to it, so initAd must run before
     * requestRecommendAds, and setUp keeps that order.
     */
    private BaseViewPagerAdapter<RecommendAdResponse.Content> mBaseViewPagerAdapter;

    private BaseViewPagerAdapter.OnAutoViewPagerItemClickListener listener = new BaseViewPagerAdapter.OnAutoViewPagerItemClickListener<RecommendAdResponse.Content>() {
        @Override
        public void onItemClick(int position, RecommendAdResponse.Content banner) {
        }
    };


    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection comes first so mPresenter is set before onAttach and setUp use it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // The view is attached before setUp, because setUp calls the presenter, which reports back
        // to this view.
        mPresenter.onAttach(this);

        setUp();
    }

    /**
     * 显示手机屏幕分辨率
     */
    @OnClick(R.id.tv_app_version)
    void onVersionClick(View v) {
        // Builds the text from width and height in pixels. A 1080 by 1920 screen shows
        // "手机屏幕分辨率:1080*1920".
        showMessage("手机屏幕分辨率:" + DensityUtil.getScreenWidth(this) + "*" + DensityUtil.getScreenHeight(this));
    }

    /**
     * Every tile follows this gate: if the presenter reports a login, the feature opens; otherwise
     * the password login screen opens. onResume later refreshes the drawer header.
     */
    @OnClick(R.id.layout_qrcode)
    void onQrCodeClick(View v) {
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            openQrCodeActivity();
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @OnClick(R.id.layout_nfc)
    void onNfcClick(View v) {
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            openNfcActivity();
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @OnClick(R.id.layout_orders)
    void onOrderClick(View v) {
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            openOrdersActivity();
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @OnClick(R.id.layout_instruction)
    void onInstruction(View v) {
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {//进入公交卡使用说明
            startActivity(new Intent(this, UseManualActivity.class));
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @OnClick(R.id.layout_message)
    void onMessageClick(View v) {
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            openMessageActivity();
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @OnClick(R.id.layout_real_time_bus)
    void onRealTimeBusClick(View v) {
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            openRealTimeBusActivity();
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @OnClick(R.id.layout_lost_and_found)
    void onLostAndFoundClick(View v) {
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            openLostAndFoundActivity();
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }


    /**
     * The QR code tile leads to SubActivity.
     */
    private void openQrCodeActivity() {
        Intent intent = SubActivity.getStartIntent(this);
        startActivity(intent);
    }

    /**
     * NFC, real-time bus and lost and found all show the same "not yet open" toast and start no
     * screen.
     */
    private void openNfcActivity() {
        showMessage("暂未开放，敬请期待！");
    }

    private void openRealTimeBusActivity() {
        //实时巴士
        showMessage("暂未开放，敬请期待！");
    }

    private void openLostAndFoundActivity() {
        //拾遗，失物招领
        showMessage("暂未开放，敬请期待！");
    }

    public void openOrdersActivity() {
        startActivity(OrdersActivity.getStartIntent(this));
    }

    /**
     * Opens the web screen with 3 under the "text_activity" key. openAgreementActivity uses the
     * same key with 5.
     */
    private void openInstructionActivity() {
        //使用说明
        Intent i = WebLinkActivity.getStartIntent(this);
        i.putExtra("text_activity", 3);
        startActivity(i);
    }

    public void openMessageActivity() {
        //公告，系统消息
        Intent intent = MessageActivity.getStartIntent(this);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // If the about fragment is shown, back removes only that fragment through
        // onFragmentDetached; otherwise the normal back behaviour runs.
        Fragment aboutUSFragment = getSupportFragmentManager().findFragmentByTag("AboutFragment");
        if (aboutUSFragment == null) {
            super.onBackPressed();
        } else {
            onFragmentDetached("AboutFragment");
        }
    }

    @Override
    public void updateAppVersion() {
        // Joins the localized label and the version name with a space, for example label "Version"
        // and name "1.2.0" give "Version 1.2.0".
        String version = getString(R.string.version) + " " + AppUtil.getVersionName(this);
        mAppVersionTextView.setText(version);
    }

    @Override
    public void updateUserPhone(String phone) {
        mPhoneTextView.setText(phone);
    }

    @Override
    public void updateNickName(String nickname) {
        mNameTextView.setText(nickname);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Unlocks the drawer again in case lockDrawer left it locked while this screen was
        // covered.
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        // The login screen closes back here, so the drawer takes the logged-in phone on return.
        mPresenter.onNavMenuCreated();

        //公告滚动条
        if (marqueeView != null) {
            // The notice bar scrolls only while the screen is in the foreground; onPause stops it.
            marqueeView.startAutoScroll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        //公告滚动条
        if (marqueeView != null) {
            marqueeView.stopAutoScroll();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so it stops calling into this view, then the pager is
        // told the screen is ending, and only then is the activity torn down.
        mPresenter.onDetach();
        mViewPager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            // commitNow removes the fragment at once and adds nothing to the back stack, so the
            // drawer is unlocked only after the fragment is gone.
            fm.beginTransaction()
                    .disallowAddToBackStack()
                    .setCustomAnimations(R.anim.slide_left, R.anim.slide_right)
                    .remove(fragment)
                    .commitNow();
            unlockDrawer();
        }
    }

    @Override
    public void lockDrawer() {
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void unlockDrawer() {
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    //初始化UI部件
    @Override
    protected void setUp() {
        // initView and initNav only wire widgets. initAd must come before the ad request, and
        // initNoticeView before any notices arrive. checkVersion and the notice request then start
        // presenter calls whose results come back asynchronously.
        initView();

        initNav();

        initAd();//广告

        initNoticeView();//公告滚动条

        checkVersion();

        requestRecommendNotices();
    }

    private void initNoticeView() {
        marqueeView.setText(14, 0, getResources().getColor(R.color.text_color_black));
        marqueeView.setTextStillTime(3000);
        marqueeView.setAnimTime(300);
    }

    /**
     * Ads come from the local list and are shown at once. Notices are asked for from the
     * presenter, and the answer arrives through showRecommendNotice.
     */
    private void requestRecommendNotices() {
        //1.获取广告
        requestRecommendAds();
        //2.获取公告
        String cpp_id = "YOUR_CPP_ID";

        mPresenter.requestRecommendNotice(cpp_id);
    }

    //1.获取广告
    private void requestRecommendAds() {
        // No network call here; the ad list is built from the fixed paths and handed straight to
        // showRecommendAd.
        List<RecommendAdResponse.Content> lists = getAds();
        showRecommendAd(lists);
    }

    @Override
    public void checkVersion() {
        String package_name = AppUtil.getPackageName(this);
        String version_name = AppUtil.getVersionName(this);
        // The third argument is read from the same version name as the second.
        String version_patch_name = AppUtil.getVersionName(this);
        mPresenter.requestCheckVersion(package_name, version_name, version_patch_name);
    }

    @Override
    public void versionUpdate(VersionResponse.Content content) {
        // A null content gives a null version string, which AppUtil.compareVersion then judges
        // against the installed version.
        String new_version = content != null ? content.getClient_version() : null;
        MyLog.print("---版本更新---versionUpdate---" + new_version);
        if (AppUtil.compareVersion(new_version, this)) {
            DownloadBuilder builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(crateUIData(content));

            // Only is_install equal to 1 marks a forced update. The library's force-update
            // listener then finishes this screen.
            if (content != null && content.getIs_install() == 1) {
                builder.setForceUpdateListener(() -> {
                    forceUpdate();
                });
            }
            // Runs the library's download-and-prompt flow using this activity as context.
            builder.excuteMission(this);
        }
    }

    private UIData crateUIData(VersionResponse.Content content) {
        UIData uiData = UIData.create();
        // The title is the new version followed by the localized update title. Version "2.0" with
        // title "新版本" gives "2.0新版本".
        uiData.setTitle(content.getClient_version() + getString(R.string.update_title));
        uiData.setDownloadUrl(content.getDownload_url());
        uiData.setContent(content.getUpdate_log());
        return uiData;
    }

    private void forceUpdate() {
        finish();
    }

    private void refreshLoginToken() {
        mPresenter.refreshLoginToken();
    }

    private void initView() {
        // "More notices" opens the full notice list whether or not the user is logged in.
        tvMoreNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = NoticeListActivity.getStartIntent(MainActivity.this);
                startActivity(intent);
            }
        });
    }

    private List<RecommendAdResponse.Content> getAds() {
        // One ad entry per path, in array order; two paths give a two-item list.
        List<RecommendAdResponse.Content> contents= new ArrayList<>();
        for (int i=0;i<paths.length;i++){
            contents.add(new RecommendAdResponse.Content(paths[i]));
        }

        return contents;
    }

    @Override
    public void checkLoginToken() {
        // Sends the fixed id together with the device id from DeviceUtil so the presenter can
        // refresh the login token.
        String cpp_id="YOUR_CPP_ID";
        String device_no= DeviceUtil.getUniqueId(this);
        mPresenter.doLoginTokenRefresh(cpp_id,device_no);
    }
    private void initNav() {
        // The toolbar must be the action bar before the toggle is built against it.
        setSupportActionBar(mToolbar);

        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawer,
                mToolbar,
                R.string.open_drawer,
                R.string.close_drawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides any open soft keyboard whenever the drawer opens.
                hideKeyboard();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        mDrawer.addDrawerListener(mDrawerToggle);
        // Matches the toolbar icon to the drawer's current open or closed state.
        mDrawerToggle.syncState();

        // The header views must be looked up before onNavMenuCreated, because the presenter fills
        // them in through updateNickName and updateUserPhone.
        setupNavMenu();

        mPresenter.onNavMenuCreated();
    }

    @Override
    public void showRecommendNotice(List<RecommendNoticeResponse.Content> contentList) {
        // A null or empty list leaves the notice bar unchanged. Otherwise titles and links are
        // filled in parallel, so index i in each list refers to the same notice.
        if (contentList != null&&contentList.size()>0) {
            ArrayList<String> titleList = new ArrayList<>();
            ArrayList<String> urlList = new ArrayList<>();

            for (RecommendNoticeResponse.Content element : contentList) {
                titleList.add(element.getTitle());
                urlList.add(element.getUri());
            }
            loadNotice(titleList, urlList);
        }
    }

    @Override
    public void showRecommendAd(List<RecommendAdResponse.Content> contentList) {
        if (contentList != null&&contentList.size()>0) {
            // Appends to the pager's items. An empty or null list only shows a toast saying the
            // server returned no ads.
            mBaseViewPagerAdapter.add(contentList);
        } else {
            showMessage("服务器返回广告列表空数据！");
        }

    }

    @Override
    public void refreshComplete() {
    }
    private void initAd() {
        mBaseViewPagerAdapter = new BaseViewPagerAdapter<RecommendAdResponse.Content>(this, listener) {
            @Override
            public void loadImage(ImageView view, int position, RecommendAdResponse.Content banner) {
                // Loads the image only if the address passes IsUrl. Picasso shows the banner
                // drawable while loading and if loading fails; a bad address shows a toast
                // instead.
                if (RegExpValidatorUtils.IsUrl(banner.getUri())) {
                    Picasso.with(MainActivity.this)
                            .load(banner.getUri())
                            .placeholder(R.drawable.banner)
                            .error(R.drawable.banner)
                            .into(view);
                } else {
                    MainActivity.this.showMessage("广告图片URL地址不正确！");
                }

            }

            @Override
            public void setSubTitle(TextView textView,int position,RecommendAdResponse.Content banner) {

            }
        };
        mViewPager.setAdapter(mBaseViewPagerAdapter);
    }

    private ArrayList<String> titleList(){
        // Six fixed sample notice titles, returned as a new list on each call.
        ArrayList<String> titleList=new ArrayList<>();
        titleList.add("广安电子公交卡使用说明广安电子公交卡使用说明...");
        titleList.add("使用说明广安电子公交卡使用说明...");
        titleList.add("电子公交卡使用说明广安电子公交卡使用说明...");
        titleList.add("公交卡使用说明广安电子公交卡使用说明...");
        titleList.add("使用说明广安电子公交卡使用说明...");
        titleList.add("广安电子公交卡使用说明...");
        return titleList;
    }

    private void loadNotice(ArrayList<String> titleList,ArrayList<String> urlList){
        //公告
        marqueeView.setTextList(titleList);
        // The clicked position indexes urlList. It lines up with the titles because
        // showRecommendNotice builds both lists from the same notices.
        marqueeView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens only links that pass IsUrl; any other value shows a toast instead.
                String url=urlList.get(position);
                if (RegExpValidatorUtils.IsUrl(url)) {
                    Intent i = WebLinkActivity.getStartIntent(MainActivity.this);
                    i.putExtra("link_url", url);
                    startActivity(i);
                }else{
                    showMessage("URL地址不正确！");
                }
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    void setupNavMenu() {
        // Takes the first header view, which holds the profile picture, name, phone and settings
        // button.
        View headerLayout = mNavigationView.getHeaderView(0);
        mProfileImageView = headerLayout.findViewById(R.id.iv_profile_pic);
        mNameTextView = headerLayout.findViewById(R.id.tv_name);
        mPhoneTextView = headerLayout.findViewById(R.id.tv_phone);

        btnSetting = headerLayout.findViewById(R.id.btnSetting);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDrawerOptionSettingClick();
            }
        });

        mNavigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // The drawer closes before the choice is sent to the presenter, even for
                        // unknown ids, which return false so the item is not marked as handled.
                        mDrawer.closeDrawer(GravityCompat.START);
                        switch (item.getItemId()) {
                            case R.id.nav_item_personal: {
                                mPresenter.onDrawerOptionPersonInfoClick();
                                return true;
                            }
                            case R.id.nav_item_card_manage: {
                                mPresenter.onDrawerOptionCardManageClick();
                                return true;
                            }
                            case R.id.nav_item_user_agreement: {
                                mPresenter.onDrawerOptionAgreementClick();
                                return true;
                            }
                            case R.id.nav_item_use_manual: {
                                mPresenter.onDrawerOptionManualClick();
                                return true;
                            }
                            case R.id.nav_item_about_us: {
                                mPresenter.onDrawerOptionAboutClick();
                                return true;
                            }
                            default:
                                return false;
                        }
                    }
                });
    }

    @Override
    public void openPersonInfoActivity() {
        // Same login gate as the home tiles: personal info needs a logged-in user.
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            Intent intent = PersionInfoActivity.getStartIntent(this);
            startActivity(intent);
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @Override
    public void openCardManageActivity() {
        // Card management is also gated on login.
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            Intent intent = CardListActivity.getStartIntent(this);
            startActivity(intent);
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @Override
    public void openAgreementActivity() {
        //前往用户使用协议Activity
        Intent i = WebLinkActivity.getStartIntent(this);
        // The user agreement shares the web screen, selected by 5 under the same key used in
        // openInstructionActivity.
        i.putExtra("text_activity", 5);
        startActivity(i);
    }

    @Override
    public void openManualActivity() {
        startActivity(new Intent(MainActivity.this, UseManualActivity.class));
    }

    @Override
    public void openAboutActivity() {
        //前往关于我们界面
        startActivity(new Intent(this, AboutUsActivity.class));
    }
    @Override
    public void showSettingActivity() {
        // Settings opens only when logged in; otherwise the password login screen opens.
        boolean isLogin = mPresenter.isLogin();
        if (isLogin) {
            //前往设置界面
            startActivity(SettingActivity.getStartIntent(this));
        } else {
            openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
        }
    }

    @Override
    public void showRateUsDialog() {
        // Shows the rating dialog through this activity's fragment manager.
        RateUsDialog.newInstance().show(getSupportFragmentManager());
    }


    @Override
    public void openMyFeedActivity() {
        //前往反馈信息列表Activity
        startActivity(FeedActivity.getStartIntent(this));
    }

    @Override
    public void closeNavigationDrawer() {
        // Null-checked like lockDrawer and unlockDrawer, so a call before binding does nothing.
        if (mDrawer != null)
            mDrawer.closeDrawer(GravityCompat.START);
    }

    /**
     * 用于检测补丁更新。
     */
    private void getTinkerPatchUpdate(){
        System.out.println("---TinkerPatch.with().fetchPatchUpdate--->");
        // Asks TinkerPatch for a patch update. The result callback shows the restart dialog for
        // every result, without checking patchResult.
        TinkerPatch.with()
                .fetchPatchUpdate(true)
                .setPatchResultCallback(new ResultCallBack() {
                    @Override
                    public void onPatchResult(PatchResult patchResult) {
                        System.out.println("---fetchPatchUpdate--->setPatchRollBackCallback");
                        showUploadSccDialog();//更新版本提示dialog
                    }
                });
    }

    //补丁修复成功提示
    private void showUploadSccDialog(){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getString(R.string.app_version_update_notice));
        // Cannot be dismissed, so the user must press the confirm button, which ends every app
        // process so the app starts fresh with the patch.
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确定",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        normalDialog.show();
    }

    /************************退出程序************************/
    private long exitTime = 0;

    /**
     * 捕获回退按键，双击退出程序
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit the app. With exitTime 0, a press at 10000 ms
            // shows the toast and stores 10000; a press at 11500 (1500 apart) exits; a press at
            // 12500 (2500 apart) shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                // Other tracked activities are closed before this process is killed; System.exit
                // runs only if the kill has not already stopped the process.
                ActivityCollector.removeAllActivityExceptMain();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            // The back key-down is always consumed here, so it never reaches the default handling.
            handled = true;
        } else {
            // Key-up events and all other keys get the default dispatch.
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
}
