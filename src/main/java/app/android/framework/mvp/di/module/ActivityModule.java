/*
 * Supplies the activity-level graph from one AppCompatActivity passed in at construction.
 * Schedulers, disposables and the layout manager are built fresh per request. The pager adapters
 * are built from the activity's support FragmentManager, and each list adapter starts from its own
 * empty list. The remaining methods bind each screen's MVP presenter interface to its concrete
 * presenter, taking the concrete instance from the graph and returning it unchanged. Every binding
 * that depends on the activity reads the activity stored at construction.
 */
package app.android.framework.mvp.di.module;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.utils.rx.AppSchedulerProvider;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import pelberex.epay.app.android.ui.about.AboutMvpPresenter;
import pelberex.epay.app.android.ui.about.AboutMvpView;
import pelberex.epay.app.android.ui.about.AboutPresenter;
import pelberex.epay.app.android.ui.cards_manage.CardAdapter;
import pelberex.epay.app.android.ui.cards_manage.CardMvpPresenter;
import pelberex.epay.app.android.ui.cards_manage.CardMvpView;
import pelberex.epay.app.android.ui.cards_manage.CardPresenter;
import pelberex.epay.app.android.ui.feed.FeedMvpPresenter;
import pelberex.epay.app.android.ui.feed.FeedMvpView;
import pelberex.epay.app.android.ui.feed.FeedPagerAdapter;
import pelberex.epay.app.android.ui.feed.FeedPresenter;
import pelberex.epay.app.android.ui.feed.blogs.BlogAdapter;
import pelberex.epay.app.android.ui.feed.blogs.BlogMvpPresenter;
import pelberex.epay.app.android.ui.feed.blogs.BlogMvpView;
import pelberex.epay.app.android.ui.feed.blogs.BlogPresenter;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceAdapter;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceMvpPresenter;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceMvpView;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourcePresenter;
import pelberex.epay.app.android.ui.login.LoginMvpPresenter;
import pelberex.epay.app.android.ui.login.LoginMvpView;
import pelberex.epay.app.android.ui.login.LoginPresenter;
import pelberex.epay.app.android.ui.main.MainMvpPresenter;
import pelberex.epay.app.android.ui.main.MainMvpView;
import pelberex.epay.app.android.ui.main.MainPresenter;
import pelberex.epay.app.android.ui.main.rating.RatingDialogMvpPresenter;
import pelberex.epay.app.android.ui.main.rating.RatingDialogMvpView;
import pelberex.epay.app.android.ui.main.rating.RatingDialogPresenter;
import pelberex.epay.app.android.ui.notice.NoticeListAdapter;
import pelberex.epay.app.android.ui.notice.NoticeListMvpPresenter;
import pelberex.epay.app.android.ui.notice.NoticeListMvpView;
import pelberex.epay.app.android.ui.notice.NoticeListPresenter;
import pelberex.epay.app.android.ui.orders.OrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.OrderMvpView;
import pelberex.epay.app.android.ui.orders.OrderPagerAdapter;
import pelberex.epay.app.android.ui.orders.OrderPresenter;
import pelberex.epay.app.android.ui.orders.all.AllOrderAdapter;
import pelberex.epay.app.android.ui.orders.all.AllOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.all.AllOrderMvpView;
import pelberex.epay.app.android.ui.orders.all.AllOrderPresenter;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderAdapter;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderMvpView;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderPresenter;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailMvpPresenter;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailMvpView;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailPresenter;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderAdapter;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderMvpView;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderPresenter;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderAdapter;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderMvpView;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderPresenter;
import pelberex.epay.app.android.ui.pay.PayMvpPresenter;
import pelberex.epay.app.android.ui.pay.PayMvpView;
import pelberex.epay.app.android.ui.pay.PayPresenter;
import pelberex.epay.app.android.ui.persional.PersionInfoMvpPresenter;
import pelberex.epay.app.android.ui.persional.PersionInfoMvpView;
import pelberex.epay.app.android.ui.persional.PersionInfoPresenter;
import pelberex.epay.app.android.ui.persional.certification.CertificationMvpPresenter;
import pelberex.epay.app.android.ui.persional.certification.CertificationMvpView;
import pelberex.epay.app.android.ui.persional.certification.CertificationPresenter;
import pelberex.epay.app.android.ui.recharge.RechargeMvpPresenter;
import pelberex.epay.app.android.ui.recharge.RechargeMvpView;
import pelberex.epay.app.android.ui.recharge.RechargePagerAdapter;
import pelberex.epay.app.android.ui.recharge.RechargePresenter;
import pelberex.epay.app.android.ui.recharge.month.MonthMvpPresenter;
import pelberex.epay.app.android.ui.recharge.month.MonthMvpView;
import pelberex.epay.app.android.ui.recharge.month.MonthPresenter;
import pelberex.epay.app.android.ui.recharge.wallet.WalletMvpPresenter;
import pelberex.epay.app.android.ui.recharge.wallet.WalletMvpView;
import pelberex.epay.app.android.ui.recharge.wallet.WalletPresenter;
import pelberex.epay.app.android.ui.register.RegisterMvpPresenter;
import pelberex.epay.app.android.ui.register.RegisterMvpView;
import pelberex.epay.app.android.ui.register.RegisterPresenter;
import pelberex.epay.app.android.ui.setting.SettingMvpPresenter;
import pelberex.epay.app.android.ui.setting.SettingMvpView;
import pelberex.epay.app.android.ui.setting.SettingPresenter;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdMvpPresenter;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdMvpView;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdPresenter;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdMvpPresenter;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdMvpView;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdPresenter;
import pelberex.epay.app.android.ui.splash.SplashMvpPresenter;
import pelberex.epay.app.android.ui.splash.SplashMvpView;
import pelberex.epay.app.android.ui.splash.SplashPresenter;
import pelberex.epay.app.android.ui.sub.SubMvpPresenter;
import pelberex.epay.app.android.ui.sub.SubMvpView;
import pelberex.epay.app.android.ui.sub.SubPresenter;
import pelberex.epay.app.android.ui.system_message.MessageAdapter;
import pelberex.epay.app.android.ui.system_message.MessageMvpPresenter;
import pelberex.epay.app.android.ui.system_message.MessageMvpView;
import pelberex.epay.app.android.ui.system_message.MessagePresenter;
import pelberex.epay.app.android.ui.trading_record.TradRecordMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.TradRecordMvpView;
import pelberex.epay.app.android.ui.trading_record.TradRecordPagerAdapter;
import pelberex.epay.app.android.ui.trading_record.TradRecordPresenter;
import pelberex.epay.app.android.ui.trading_record.record.RecordAdapter;
import pelberex.epay.app.android.ui.trading_record.record.RecordMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.record.RecordMvpView;
import pelberex.epay.app.android.ui.trading_record.record.RecordPresenter;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeAdapter;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeMvpView;
import pelberex.epay.app.android.ui.trading_record.resume.ResumePresenter;
import pelberex.epay.app.android.wxapi.WXPayMvpPresenter;
import pelberex.epay.app.android.wxapi.WXPayMvpView;
import pelberex.epay.app.android.wxapi.WXPayPresenter;

import java.util.ArrayList;

/**
 * Supplies what the screens get injected: schedulers, disposables, the activity and what is built
 * on it, the list adapters (each starting with an empty list) and, for each screen, its presenter
 * under the presenter interface. The @PerActivity ones are the bindings DaggerActivityComponent
 * keeps once per component.
 */
@Module
public class ActivityModule {

    /**
     * This is the only state in the module. Every binding that needs a Context or a
     * FragmentManager reaches this activity through provideActivity(), so the activity passed in
     * decides where views and fragments attach.
     */
    private final AppCompatActivity mActivity;

    /**
     * A null activity is accepted here and surfaces only as a NullPointerException from the
     * provideActivity factory, on the first request that needs the activity.
     */
    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Puts the stored activity into the graph; the pager adapter and layout manager methods below
     * receive it as a parameter through this binding, and each call returns the same object.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    /**
     * Unscoped, so each request runs this method again: two presenters injected in the same
     * activity each get their own CompositeDisposable, and clearing one leaves the other's
     * subscriptions running.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Each request gets a new AppSchedulerProvider; this binding fixes which implementation the
     * SchedulerProvider interface resolves to for every injection point that asks for it.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    /**
     * The pager adapters take the activity's support FragmentManager, so their pages are managed
     * as fragments of the activity, not as children of another fragment; each request builds a new
     * adapter.
     */
    @Provides
    FeedPagerAdapter provideFeedPagerAdapter(AppCompatActivity activity) {
        return new FeedPagerAdapter(activity.getSupportFragmentManager());
    }

    /**
     * A RecyclerView's LayoutManager can be attached to only one view at a time, so the unscoped
     * binding matters: every list that injects one gets its own instance.
     */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        // Orientation and other settings are the LinearLayoutManager defaults; a list that needs a
        // horizontal layout has to change it after injection.
        return new LinearLayoutManager(activity);
    }

    /**
     * Built the same way as the feed pager adapter: each request creates a new OrderPagerAdapter
     * over the activity's support FragmentManager, and no instance is kept.
     */
    @Provides
    OrderPagerAdapter provideOrderPagerAdapter(AppCompatActivity activity) {
        return new OrderPagerAdapter(activity.getSupportFragmentManager());
    }

    /**
     * If two screens in one activity inject this, each gets its own adapter, but both adapters
     * share one FragmentManager.
     */
    @Provides
    RechargePagerAdapter provideRechargePagerAdapter(AppCompatActivity activity) {
        return new RechargePagerAdapter(activity.getSupportFragmentManager());
    }

    @Provides
    TradRecordPagerAdapter provideTradRecordPagerAdapter(AppCompatActivity activity) {
        return new TradRecordPagerAdapter(activity.getSupportFragmentManager());
    }

    /**
     * Every list adapter below starts from its own new empty ArrayList, so no two adapters share a
     * backing list, and each shows nothing until data is added after injection.
     */
    @Provides
    AllOrderAdapter provideAllOrderAdapter() {
        return new AllOrderAdapter(new ArrayList<>());
    }

    @Provides
    BlogAdapter provideBlogAdapter() {
        return new BlogAdapter(new ArrayList<>());
    }

    @Provides
    CancelOrderAdapter provideCancelOrderAdapter() {
        return new CancelOrderAdapter(new ArrayList<>());
    }

    /**
     * Unscoped like the other adapters: injecting CardAdapter twice in one activity yields two
     * adapters with separate lists, so items added to one never appear in the other.
     */
    @Provides
    CardAdapter provideCardAdapter() {
        return new CardAdapter(new ArrayList<>());
    }

    @Provides
    FinishOrderAdapter provideFinishOrderAdapter() {
        return new FinishOrderAdapter(new ArrayList<>());
    }

    @Provides
    MessageAdapter provideMessageAdapter() {
        return new MessageAdapter(new ArrayList<>());
    }

    @Provides
    NoPayOrderAdapter provideNoPayOrderAdapter() {
        return new NoPayOrderAdapter(new ArrayList<>());
    }

    @Provides
    NoticeListAdapter provideNoticeListAdapter() {
        return new NoticeListAdapter(new ArrayList<>());
    }

    @Provides
    OpenSourceAdapter provideOpenSourceAdapter() {
        return new OpenSourceAdapter(new ArrayList<>());
    }

    @Provides
    RecordAdapter provideRecordAdapter() {
        return new RecordAdapter(new ArrayList<>());
    }

    @Provides
    ResumeAdapter provideResumeAdapter() {
        // The empty list is created inside this method rather than held by the module, so a new
        // ResumeAdapter never sees items from an earlier one.
        return new ResumeAdapter(new ArrayList<>());
    }

    /**
     * Unscoped presenter bindings like this one return the concrete instance as-is and add no
     * caching; whether two requests share a presenter depends on how AboutPresenter itself is
     * bound in the graph.
     */
    @Provides
    AboutMvpPresenter<AboutMvpView> provideAboutPresenter(AboutPresenter<AboutMvpView> presenter) {
        // The concrete presenter is only re-typed. The generic view parameter is part of the
        // binding key, so a request for AboutMvpPresenter with a different view type finds no
        // match.
        return presenter;
    }

    @Provides
    AllOrderMvpPresenter<AllOrderMvpView> provideAllOrderMvpPresenter(AllOrderPresenter<AllOrderMvpView> presenter) {
        return presenter;
    }

    @Provides
    BlogMvpPresenter<BlogMvpView> provideBlogMvpPresenter(BlogPresenter<BlogMvpView> presenter) {
        return presenter;
    }

    @Provides
    CancelOrderMvpPresenter<CancelOrderMvpView> provideCancelOrderPresenter(CancelOrderPresenter<CancelOrderMvpView> presenter) {
        return presenter;
    }

    /**
     * Scoped: the concrete CardPresenter argument is resolved only for the first request in a
     * component. Later requests return the kept object, so state stored on the presenter is shared
     * between all its injection points in that activity.
     */
    @Provides
    @PerActivity
    CardMvpPresenter<CardMvpView> provideCardPresenter(CardPresenter<CardMvpView> presenter) {
        // The scope covers only the CardMvpPresenter interface key, so a direct request for
        // CardPresenter can still yield a different object unless that class is scoped itself.
        return presenter;
    }

    @Provides
    @PerActivity
    CertificationMvpPresenter<CertificationMvpView> provideCertificationPresenter(CertificationPresenter<CertificationMvpView> presenter) {
        return presenter;
    }

    /**
     * Unscoped, so each request asks the graph for a FeedPresenter again rather than reusing one
     * held by this module.
     */
    @Provides
    FeedMvpPresenter<FeedMvpView> provideFeedPresenter(FeedPresenter<FeedMvpView> presenter) {
        return presenter;
    }

    @Provides
    FinishOrderMvpPresenter<FinishOrderMvpView> provideFinishOrderPresenter(FinishOrderPresenter<FinishOrderMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ForgetPwdMvpPresenter<ForgetPwdMvpView> provideForgetPwdPresenter(ForgetPwdPresenter<ForgetPwdMvpView> presenter) {
        return presenter;
    }

    /**
     * Scoped per activity: a second request for LoginMvpPresenter in the same component returns
     * the first object without building another LoginPresenter.
     */
    @Provides
    @PerActivity
    LoginMvpPresenter<LoginMvpView> provideLoginPresenter(LoginPresenter<LoginMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    MessageMvpPresenter<MessageMvpView> provideMessagePresenter(MessagePresenter<MessageMvpView> presenter) {
        return presenter;
    }

    /**
     * Unscoped: a MonthPresenter comes from the graph on every request, unlike the scoped
     * RechargeMvpPresenter binding further down.
     */
    @Provides
    MonthMvpPresenter<MonthMvpView> provideMonthMvpPresenter(MonthPresenter<MonthMvpView> presenter) {
        return presenter;
    }

    @Provides
    NoPayOrderMvpPresenter<NoPayOrderMvpView> provideNoPayOrderPresenter(NoPayOrderPresenter<NoPayOrderMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    NoticeListMvpPresenter<NoticeListMvpView> provideNoticeListPresenter(NoticeListPresenter<NoticeListMvpView> presenter) {
        return presenter;
    }

    @Provides
    OpenSourceMvpPresenter<OpenSourceMvpView> provideOpenSourcePresenter(OpenSourcePresenter<OpenSourceMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    OrderDetailMvpPresenter<OrderDetailMvpView> provideOrderDetailPresenter(OrderDetailPresenter<OrderDetailMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    OrderMvpPresenter<OrderMvpView> provideOrderPresenter(OrderPresenter<OrderMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    PayMvpPresenter<PayMvpView> providePayPresenter(PayPresenter<PayMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    PersionInfoMvpPresenter<PersionInfoMvpView> providePersionInfoPresenter(PersionInfoPresenter<PersionInfoMvpView> presenter) {
        return presenter;
    }

    /**
     * Despite its name, this method binds RatingDialogMvpPresenter to RatingDialogPresenter;
     * Dagger matches bindings by return type, so the method name has no effect on what gets
     * injected.
     */
    @Provides
    RatingDialogMvpPresenter<RatingDialogMvpView> provideRateUsPresenter(RatingDialogPresenter<RatingDialogMvpView> presenter) {
        return presenter;
    }

    /**
     * This presenter is kept once per component, while the Month and Wallet presenter bindings are
     * not, so their instances may differ between requests even within the same activity.
     */
    @Provides
    @PerActivity
    RechargeMvpPresenter<RechargeMvpView> provideRechargeMvpPresenter(RechargePresenter<RechargeMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RecordMvpPresenter<RecordMvpView> provideRecordPresenter(RecordPresenter<RecordMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RegisterMvpPresenter<RegisterMvpView> provideRegisterPresenter(RegisterPresenter<RegisterMvpView> presenter) {
        return presenter;
    }

    @Provides
    ResumeMvpPresenter<ResumeMvpView> provideResumePresenter(ResumePresenter<ResumeMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SettingMvpPresenter<SettingMvpView> provideSettingMvpPresenter(SettingPresenter<SettingMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SubMvpPresenter<SubMvpView> provideSubPresenter(SubPresenter<SubMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    TradRecordMvpPresenter<TradRecordMvpView> provideTradRecordPresenter(TradRecordPresenter<TradRecordMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    UpdatePwdMvpPresenter<UpdatePwdMvpView> provideUpdatePwdPresenter(UpdatePwdPresenter<UpdatePwdMvpView> presenter) {
        return presenter;
    }

    /**
     * Bound like the other scoped presenters, though its interface and class live in the wxapi
     * package rather than under ui.
     */
    @Provides
    @PerActivity
    WXPayMvpPresenter<WXPayMvpView> provideWXPayPresenter(WXPayPresenter<WXPayMvpView> presenter) {
        return presenter;
    }

    /**
     * Like provideMonthMvpPresenter, this unscoped binding returns its argument unchanged, so
     * changing the presenter's lifetime means adding a scope annotation here or on
     * WalletPresenter.
     */
    @Provides
    WalletMvpPresenter<WalletMvpView> provideWalletMvpPresenter(WalletPresenter<WalletMvpView> presenter) {
        return presenter;
    }
}
