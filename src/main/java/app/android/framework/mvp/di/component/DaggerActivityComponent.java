/*
 * Wires the presenters, adapters and layout managers used by the app's activities, fragments and
 * one dialog, and hands them over through one inject method per target type. A Builder collects an
 * ActivityModule and an ApplicationComponent, and build() checks that both are set before running
 * the constructor. The constructor fills every provider field in two passes, initialize and then
 * initialize2. Each presenter is built from three shared providers: the DataManager from the
 * ApplicationComponent, and the SchedulerProvider and CompositeDisposable from the module. A
 * module method then exposes it under its MvpPresenter interface, and some of those providers are
 * wrapped in DoubleCheck so that one component instance hands out a single presenter. Each inject
 * call forwards its target to a MembersInjector built from these providers.
 */
package app.android.framework.mvp.di.component;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.di.module.ActivityModule;
import app.android.framework.mvp.di.module.ActivityModule_ProvideAboutPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideActivityFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideAllOrderAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideAllOrderMvpPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideBlogAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideBlogMvpPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideCancelOrderAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideCancelOrderPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideCardAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideCardPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideCertificationPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideFeedPagerAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideFeedPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideFinishOrderAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideFinishOrderPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideForgetPwdPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideLoginPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideMainPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideMessageAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideMessagePresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideMonthMvpPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideNoPayOrderAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideNoPayOrderPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideNoticeListAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideNoticeListPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideOpenSourceAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideOpenSourcePresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideOrderDetailPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideOrderPagerAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideOrderPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvidePayPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvidePersionInfoPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideRateUsPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideRechargeMvpPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideRechargePagerAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideRecordAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideRecordPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideRegisterPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideResumeAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideResumePresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideSettingMvpPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideSplashPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideSubPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideTradRecordPagerAdapterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideTradRecordPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideUpdatePwdPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideWXPayPresenterFactory;
import app.android.framework.mvp.di.module.ActivityModule_ProvideWalletMvpPresenterFactory;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.about.AboutFragment;
import pelberex.epay.app.android.ui.about.AboutFragment_MembersInjector;
import pelberex.epay.app.android.ui.about.AboutMvpPresenter;
import pelberex.epay.app.android.ui.about.AboutMvpView;
import pelberex.epay.app.android.ui.about.AboutPresenter;
import pelberex.epay.app.android.ui.about.AboutPresenter_Factory;
import pelberex.epay.app.android.ui.cards_manage.CardAdapter;
import pelberex.epay.app.android.ui.cards_manage.CardListActivity;
import pelberex.epay.app.android.ui.cards_manage.CardListActivity_MembersInjector;
import pelberex.epay.app.android.ui.cards_manage.CardMvpPresenter;
import pelberex.epay.app.android.ui.cards_manage.CardMvpView;
import pelberex.epay.app.android.ui.cards_manage.CardPresenter;
import pelberex.epay.app.android.ui.cards_manage.CardPresenter_Factory;
import pelberex.epay.app.android.ui.feed.FeedActivity;
import pelberex.epay.app.android.ui.feed.FeedActivity_MembersInjector;
import pelberex.epay.app.android.ui.feed.FeedMvpPresenter;
import pelberex.epay.app.android.ui.feed.FeedMvpView;
import pelberex.epay.app.android.ui.feed.FeedPagerAdapter;
import pelberex.epay.app.android.ui.feed.FeedPresenter;
import pelberex.epay.app.android.ui.feed.FeedPresenter_Factory;
import pelberex.epay.app.android.ui.feed.blogs.BlogAdapter;
import pelberex.epay.app.android.ui.feed.blogs.BlogFragment;
import pelberex.epay.app.android.ui.feed.blogs.BlogFragment_MembersInjector;
import pelberex.epay.app.android.ui.feed.blogs.BlogMvpPresenter;
import pelberex.epay.app.android.ui.feed.blogs.BlogMvpView;
import pelberex.epay.app.android.ui.feed.blogs.BlogPresenter;
import pelberex.epay.app.android.ui.feed.blogs.BlogPresenter_Factory;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceAdapter;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceFragment;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceFragment_MembersInjector;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceMvpPresenter;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceMvpView;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourcePresenter;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourcePresenter_Factory;
import pelberex.epay.app.android.ui.login.LoginActivity;
import pelberex.epay.app.android.ui.login.LoginActivity_MembersInjector;
import pelberex.epay.app.android.ui.login.LoginMvpPresenter;
import pelberex.epay.app.android.ui.login.LoginMvpView;
import pelberex.epay.app.android.ui.login.LoginPresenter;
import pelberex.epay.app.android.ui.login.LoginPresenter_Factory;
import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.main.MainActivity_MembersInjector;
import pelberex.epay.app.android.ui.main.MainMvpPresenter;
import pelberex.epay.app.android.ui.main.MainMvpView;
import pelberex.epay.app.android.ui.main.MainPresenter;
import pelberex.epay.app.android.ui.main.MainPresenter_Factory;
import pelberex.epay.app.android.ui.main.rating.RateUsDialog;
import pelberex.epay.app.android.ui.main.rating.RateUsDialog_MembersInjector;
import pelberex.epay.app.android.ui.main.rating.RatingDialogMvpPresenter;
import pelberex.epay.app.android.ui.main.rating.RatingDialogMvpView;
import pelberex.epay.app.android.ui.main.rating.RatingDialogPresenter;
import pelberex.epay.app.android.ui.main.rating.RatingDialogPresenter_Factory;
import pelberex.epay.app.android.ui.notice.NoticeListActivity;
import pelberex.epay.app.android.ui.notice.NoticeListActivity_MembersInjector;
import pelberex.epay.app.android.ui.notice.NoticeListAdapter;
import pelberex.epay.app.android.ui.notice.NoticeListMvpPresenter;
import pelberex.epay.app.android.ui.notice.NoticeListMvpView;
import pelberex.epay.app.android.ui.notice.NoticeListPresenter;
import pelberex.epay.app.android.ui.notice.NoticeListPresenter_Factory;
import pelberex.epay.app.android.ui.orders.OrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.OrderMvpView;
import pelberex.epay.app.android.ui.orders.OrderPagerAdapter;
import pelberex.epay.app.android.ui.orders.OrderPresenter;
import pelberex.epay.app.android.ui.orders.OrderPresenter_Factory;
import pelberex.epay.app.android.ui.orders.OrdersActivity;
import pelberex.epay.app.android.ui.orders.OrdersActivity_MembersInjector;
import pelberex.epay.app.android.ui.orders.all.AllOrderAdapter;
import pelberex.epay.app.android.ui.orders.all.AllOrderFragment;
import pelberex.epay.app.android.ui.orders.all.AllOrderFragment_MembersInjector;
import pelberex.epay.app.android.ui.orders.all.AllOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.all.AllOrderMvpView;
import pelberex.epay.app.android.ui.orders.all.AllOrderPresenter;
import pelberex.epay.app.android.ui.orders.all.AllOrderPresenter_Factory;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderAdapter;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderFragment;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderFragment_MembersInjector;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderMvpView;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderPresenter;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderPresenter_Factory;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailActivity;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailActivity_MembersInjector;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailMvpPresenter;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailMvpView;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailPresenter;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailPresenter_Factory;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderAdapter;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderFragment;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderFragment_MembersInjector;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderMvpView;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderPresenter;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderPresenter_Factory;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderAdapter;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderFragment;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderFragment_MembersInjector;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderMvpView;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderPresenter;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderPresenter_Factory;
import pelberex.epay.app.android.ui.pay.PayActivity;
import pelberex.epay.app.android.ui.pay.PayActivity_MembersInjector;
import pelberex.epay.app.android.ui.pay.PayMvpPresenter;
import pelberex.epay.app.android.ui.pay.PayMvpView;
import pelberex.epay.app.android.ui.pay.PayPresenter;
import pelberex.epay.app.android.ui.pay.PayPresenter_Factory;
import pelberex.epay.app.android.ui.persional.PersionInfoActivity;
import pelberex.epay.app.android.ui.persional.PersionInfoActivity_MembersInjector;
import pelberex.epay.app.android.ui.persional.PersionInfoMvpPresenter;
import pelberex.epay.app.android.ui.persional.PersionInfoMvpView;
import pelberex.epay.app.android.ui.persional.PersionInfoPresenter;
import pelberex.epay.app.android.ui.persional.PersionInfoPresenter_Factory;
import pelberex.epay.app.android.ui.persional.certification.CertificationMvpPresenter;
import pelberex.epay.app.android.ui.persional.certification.CertificationMvpView;
import pelberex.epay.app.android.ui.persional.certification.CertificationPresenter;
import pelberex.epay.app.android.ui.persional.certification.CertificationPresenter_Factory;
import pelberex.epay.app.android.ui.persional.certification.CertificatonActivity;
import pelberex.epay.app.android.ui.persional.certification.CertificatonActivity_MembersInjector;
import pelberex.epay.app.android.ui.recharge.RechargeActivity;
import pelberex.epay.app.android.ui.recharge.RechargeActivity_MembersInjector;
import pelberex.epay.app.android.ui.recharge.RechargeMvpPresenter;
import pelberex.epay.app.android.ui.recharge.RechargeMvpView;
import pelberex.epay.app.android.ui.recharge.RechargePagerAdapter;
import pelberex.epay.app.android.ui.recharge.RechargePresenter;
import pelberex.epay.app.android.ui.recharge.RechargePresenter_Factory;
import pelberex.epay.app.android.ui.recharge.month.MonthFragment;
import pelberex.epay.app.android.ui.recharge.month.MonthFragment_MembersInjector;
import pelberex.epay.app.android.ui.recharge.month.MonthMvpPresenter;
import pelberex.epay.app.android.ui.recharge.month.MonthMvpView;
import pelberex.epay.app.android.ui.recharge.month.MonthPresenter;
import pelberex.epay.app.android.ui.recharge.month.MonthPresenter_Factory;
import pelberex.epay.app.android.ui.recharge.wallet.WalletFragment;
import pelberex.epay.app.android.ui.recharge.wallet.WalletFragment_MembersInjector;
import pelberex.epay.app.android.ui.recharge.wallet.WalletMvpPresenter;
import pelberex.epay.app.android.ui.recharge.wallet.WalletMvpView;
import pelberex.epay.app.android.ui.recharge.wallet.WalletPresenter;
import pelberex.epay.app.android.ui.recharge.wallet.WalletPresenter_Factory;
import pelberex.epay.app.android.ui.register.RegisterActivity;
import pelberex.epay.app.android.ui.register.RegisterActivity_MembersInjector;
import pelberex.epay.app.android.ui.register.RegisterMvpPresenter;
import pelberex.epay.app.android.ui.register.RegisterMvpView;
import pelberex.epay.app.android.ui.register.RegisterPresenter;
import pelberex.epay.app.android.ui.register.RegisterPresenter_Factory;
import pelberex.epay.app.android.ui.setting.SettingActivity;
import pelberex.epay.app.android.ui.setting.SettingActivity_MembersInjector;
import pelberex.epay.app.android.ui.setting.SettingMvpPresenter;
import pelberex.epay.app.android.ui.setting.SettingMvpView;
import pelberex.epay.app.android.ui.setting.SettingPresenter;
import pelberex.epay.app.android.ui.setting.SettingPresenter_Factory;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdActivity;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdActivity_MembersInjector;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdMvpPresenter;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdMvpView;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdPresenter;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdPresenter_Factory;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdActivity;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdActivity_MembersInjector;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdMvpPresenter;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdMvpView;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdPresenter;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdPresenter_Factory;
import pelberex.epay.app.android.ui.splash.SplashActivity;
import pelberex.epay.app.android.ui.splash.SplashActivity_MembersInjector;
import pelberex.epay.app.android.ui.splash.SplashMvpPresenter;
import pelberex.epay.app.android.ui.splash.SplashMvpView;
import pelberex.epay.app.android.ui.splash.SplashPresenter;
import pelberex.epay.app.android.ui.splash.SplashPresenter_Factory;
import pelberex.epay.app.android.ui.sub.SubActivity;
import pelberex.epay.app.android.ui.sub.SubActivity_MembersInjector;
import pelberex.epay.app.android.ui.sub.SubMvpPresenter;
import pelberex.epay.app.android.ui.sub.SubMvpView;
import pelberex.epay.app.android.ui.sub.SubPresenter;
import pelberex.epay.app.android.ui.sub.SubPresenter_Factory;
import pelberex.epay.app.android.ui.system_message.MessageActivity;
import pelberex.epay.app.android.ui.system_message.MessageActivity_MembersInjector;
import pelberex.epay.app.android.ui.system_message.MessageAdapter;
import pelberex.epay.app.android.ui.system_message.MessageMvpPresenter;
import pelberex.epay.app.android.ui.system_message.MessageMvpView;
import pelberex.epay.app.android.ui.system_message.MessagePresenter;
import pelberex.epay.app.android.ui.system_message.MessagePresenter_Factory;
import pelberex.epay.app.android.ui.trading_record.TradRecordActivity;
import pelberex.epay.app.android.ui.trading_record.TradRecordActivity_MembersInjector;
import pelberex.epay.app.android.ui.trading_record.TradRecordMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.TradRecordMvpView;
import pelberex.epay.app.android.ui.trading_record.TradRecordPagerAdapter;
import pelberex.epay.app.android.ui.trading_record.TradRecordPresenter;
import pelberex.epay.app.android.ui.trading_record.TradRecordPresenter_Factory;
import pelberex.epay.app.android.ui.trading_record.record.RecordAdapter;
import pelberex.epay.app.android.ui.trading_record.record.RecordFragment;
import pelberex.epay.app.android.ui.trading_record.record.RecordFragment_MembersInjector;
import pelberex.epay.app.android.ui.trading_record.record.RecordMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.record.RecordMvpView;
import pelberex.epay.app.android.ui.trading_record.record.RecordPresenter;
import pelberex.epay.app.android.ui.trading_record.record.RecordPresenter_Factory;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeAdapter;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeFragment;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeFragment_MembersInjector;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeMvpView;
import pelberex.epay.app.android.ui.trading_record.resume.ResumePresenter;
import pelberex.epay.app.android.ui.trading_record.resume.ResumePresenter_Factory;
import pelberex.epay.app.android.wxapi.WXPayEntryActivity;
import pelberex.epay.app.android.wxapi.WXPayEntryActivity_MembersInjector;
import pelberex.epay.app.android.wxapi.WXPayMvpPresenter;
import pelberex.epay.app.android.wxapi.WXPayMvpView;
import pelberex.epay.app.android.wxapi.WXPayPresenter;
import pelberex.epay.app.android.wxapi.WXPayPresenter_Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * All fields are assigned once, during construction, and are read afterwards only by the inject
 * methods, so the wiring is fixed when build() returns. Memoized presenters live as long as this
 * instance does. Two components built from the same Builder therefore hold separate presenters
 * even though they share the same module and application component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The one binding here that comes from the ApplicationComponent rather than the ActivityModule.
   * Every presenter factory in both initialize passes receives this same provider, so each
   * presenter construction reaches back into the application component for its DataManager.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Not memoized in this class, so every get() goes back to the module's scheduler method. Whether
   * presenters share one SchedulerProvider is decided by what that method returns, not by this
   * component.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Also not memoized here. Each presenter that is built receives whatever the module's disposable
   * method returns on that call, so sharing or separating CompositeDisposables between presenters
   * depends on the module alone.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Fields come in groups per screen, as here. The first builds the concrete presenter, the next
   * routes it through the module under its MvpPresenter interface, and the MembersInjector sets
   * the screen's fields. The injector reads only the interface-typed provider; the concrete one is
   * just its input.
   */
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

  private Provider<LoginMvpPresenter<LoginMvpView>> provideLoginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RegisterPresenter<RegisterMvpView>> registerPresenterProvider;

  private Provider<RegisterMvpPresenter<RegisterMvpView>> provideRegisterPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;

  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<FeedPresenter<FeedMvpView>> feedPresenterProvider;

  private Provider<FeedMvpPresenter<FeedMvpView>> provideFeedPresenterProvider;

  /**
   * Supplies the AppCompatActivity held by the module. The Feed, Recharge, Order and TradRecord
   * pager adapter providers and the shared LinearLayoutManager provider all take it as their
   * input, so it must be assigned before any of them.
   */
  private Provider<AppCompatActivity> provideActivityProvider;

  private Provider<FeedPagerAdapter> provideFeedPagerAdapterProvider;

  private MembersInjector<FeedActivity> feedActivityMembersInjector;

  private Provider<PayPresenter<PayMvpView>> payPresenterProvider;

  private Provider<PayMvpPresenter<PayMvpView>> providePayPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private Provider<RechargePresenter<RechargeMvpView>> rechargePresenterProvider;

  private Provider<RechargeMvpPresenter<RechargeMvpView>> provideRechargeMvpPresenterProvider;

  private Provider<RechargePagerAdapter> provideRechargePagerAdapterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private Provider<WXPayPresenter<WXPayMvpView>> wXPayPresenterProvider;

  private Provider<WXPayMvpPresenter<WXPayMvpView>> provideWXPayPresenterProvider;

  private MembersInjector<WXPayEntryActivity> wXPayEntryActivityMembersInjector;

  private Provider<WalletPresenter<WalletMvpView>> walletPresenterProvider;

  private Provider<WalletMvpPresenter<WalletMvpView>> provideWalletMvpPresenterProvider;

  private MembersInjector<WalletFragment> walletFragmentMembersInjector;

  private Provider<MonthPresenter<MonthMvpView>> monthPresenterProvider;

  private Provider<MonthMvpPresenter<MonthMvpView>> provideMonthMvpPresenterProvider;

  private MembersInjector<MonthFragment> monthFragmentMembersInjector;

  private Provider<AboutPresenter<AboutMvpView>> aboutPresenterProvider;

  private Provider<AboutMvpPresenter<AboutMvpView>> provideAboutPresenterProvider;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private Provider<OpenSourcePresenter<OpenSourceMvpView>> openSourcePresenterProvider;

  private Provider<OpenSourceMvpPresenter<OpenSourceMvpView>> provideOpenSourcePresenterProvider;

  private Provider<OpenSourceAdapter> provideOpenSourceAdapterProvider;

  /**
   * Shared by the OpenSource, Blog, AllOrder, CardList, Message, NoticeList, Record, CancelOrder,
   * FinishOrder, NoPayOrder and Resume injectors across both passes. It is not memoized, so each
   * injection asks the module for a layout manager rather than reusing one held by this component.
   */
  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private MembersInjector<OpenSourceFragment> openSourceFragmentMembersInjector;

  private Provider<BlogPresenter<BlogMvpView>> blogPresenterProvider;

  private Provider<BlogMvpPresenter<BlogMvpView>> provideBlogMvpPresenterProvider;

  private Provider<BlogAdapter> provideBlogAdapterProvider;

  private MembersInjector<BlogFragment> blogFragmentMembersInjector;

  private Provider<RatingDialogPresenter<RatingDialogMvpView>> ratingDialogPresenterProvider;

  /**
   * Named for the rate-us dialog but typed on RatingDialogMvpPresenter. It is the provider that
   * RateUsDialog's injector reads.
   */
  private Provider<RatingDialogMvpPresenter<RatingDialogMvpView>> provideRateUsPresenterProvider;

  private MembersInjector<RateUsDialog> rateUsDialogMembersInjector;

  /**
   * Setting and Order are the two screens whose concrete presenter provider is itself wrapped in
   * DoubleCheck, on top of the wrapping of the interface-typed provider.
   */
  private Provider<SettingPresenter<SettingMvpView>> settingPresenterProvider;

  private Provider<SettingMvpPresenter<SettingMvpView>> provideSettingMvpPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<OrderPresenter<OrderMvpView>> orderPresenterProvider;

  private Provider<OrderMvpPresenter<OrderMvpView>> provideOrderPresenterProvider;

  private Provider<OrderPagerAdapter> provideOrderPagerAdapterProvider;

  private MembersInjector<OrdersActivity> ordersActivityMembersInjector;

  private Provider<AllOrderPresenter<AllOrderMvpView>> allOrderPresenterProvider;

  private Provider<AllOrderMvpPresenter<AllOrderMvpView>> provideAllOrderMvpPresenterProvider;

  private Provider<AllOrderAdapter> provideAllOrderAdapterProvider;

  private MembersInjector<AllOrderFragment> allOrderFragmentMembersInjector;

  private Provider<SubPresenter<SubMvpView>> subPresenterProvider;

  private Provider<SubMvpPresenter<SubMvpView>> provideSubPresenterProvider;

  private MembersInjector<SubActivity> subActivityMembersInjector;

  private Provider<CardPresenter<CardMvpView>> cardPresenterProvider;

  private Provider<CardMvpPresenter<CardMvpView>> provideCardPresenterProvider;

  private Provider<CardAdapter> provideCardAdapterProvider;

  private MembersInjector<CardListActivity> cardListActivityMembersInjector;

  private Provider<OrderDetailPresenter<OrderDetailMvpView>> orderDetailPresenterProvider;

  private Provider<OrderDetailMvpPresenter<OrderDetailMvpView>> provideOrderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private Provider<CertificationPresenter<CertificationMvpView>> certificationPresenterProvider;

  private Provider<CertificationMvpPresenter<CertificationMvpView>> provideCertificationPresenterProvider;

  private MembersInjector<CertificatonActivity> certificatonActivityMembersInjector;

  private Provider<PersionInfoPresenter<PersionInfoMvpView>> persionInfoPresenterProvider;

  private Provider<PersionInfoMvpPresenter<PersionInfoMvpView>> providePersionInfoPresenterProvider;

  private MembersInjector<PersionInfoActivity> persionInfoActivityMembersInjector;

  private Provider<ForgetPwdPresenter<ForgetPwdMvpView>> forgetPwdPresenterProvider;

  private Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView>> provideForgetPwdPresenterProvider;

  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private Provider<UpdatePwdPresenter<UpdatePwdMvpView>> updatePwdPresenterProvider;

  private Provider<UpdatePwdMvpPresenter<UpdatePwdMvpView>> provideUpdatePwdPresenterProvider;

  private MembersInjector<UpdatePwdActivity> updatePwdActivityMembersInjector;

  private Provider<MessagePresenter<MessageMvpView>> messagePresenterProvider;

  private Provider<MessageMvpPresenter<MessageMvpView>> provideMessagePresenterProvider;

  private Provider<MessageAdapter> provideMessageAdapterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private Provider<NoticeListPresenter<NoticeListMvpView>> noticeListPresenterProvider;

  private Provider<NoticeListMvpPresenter<NoticeListMvpView>> provideNoticeListPresenterProvider;

  private Provider<NoticeListAdapter> provideNoticeListAdapterProvider;

  private MembersInjector<NoticeListActivity> noticeListActivityMembersInjector;

  private Provider<TradRecordPresenter<TradRecordMvpView>> tradRecordPresenterProvider;

  private Provider<TradRecordMvpPresenter<TradRecordMvpView>> provideTradRecordPresenterProvider;

  private Provider<TradRecordPagerAdapter> provideTradRecordPagerAdapterProvider;

  private MembersInjector<TradRecordActivity> tradRecordActivityMembersInjector;

  private Provider<RecordPresenter<RecordMvpView>> recordPresenterProvider;

  private Provider<RecordMvpPresenter<RecordMvpView>> provideRecordPresenterProvider;

  private Provider<RecordAdapter> provideRecordAdapterProvider;

  private MembersInjector<RecordFragment> recordFragmentMembersInjector;

  private Provider<CancelOrderPresenter<CancelOrderMvpView>> cancelOrderPresenterProvider;

  private Provider<CancelOrderMvpPresenter<CancelOrderMvpView>> provideCancelOrderPresenterProvider;

  private Provider<CancelOrderAdapter> provideCancelOrderAdapterProvider;

  private MembersInjector<CancelOrderFragment> cancelOrderFragmentMembersInjector;

  private Provider<FinishOrderPresenter<FinishOrderMvpView>> finishOrderPresenterProvider;

  private Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> provideFinishOrderPresenterProvider;

  private Provider<FinishOrderAdapter> provideFinishOrderAdapterProvider;

  private MembersInjector<FinishOrderFragment> finishOrderFragmentMembersInjector;

  private Provider<NoPayOrderPresenter<NoPayOrderMvpView>> noPayOrderPresenterProvider;

  private Provider<NoPayOrderMvpPresenter<NoPayOrderMvpView>> provideNoPayOrderPresenterProvider;

  private Provider<NoPayOrderAdapter> provideNoPayOrderAdapterProvider;

  private MembersInjector<NoPayOrderFragment> noPayOrderFragmentMembersInjector;

  private Provider<ResumePresenter<ResumeMvpView>> resumePresenterProvider;

  private Provider<ResumeMvpPresenter<ResumeMvpView>> provideResumePresenterProvider;

  private Provider<ResumeAdapter> provideResumeAdapterProvider;

  private MembersInjector<ResumeFragment> resumeFragmentMembersInjector;

  /**
   * Private, so a component can only come from Builder.build(), which has already checked that
   * both dependencies are present.
   */
  private DaggerActivityComponent(Builder builder) {
    // Evaluated only when JVM assertions are enabled. The sole caller, build(), passes its own
    // Builder, so this check does not fail on that path.
    assert builder != null;
    // initialize must run first. initialize2 reads the DataManager, scheduler, disposable and
    // layout-manager providers that it assigns, and a create(...) call made while those fields
    // were still null would capture null inputs.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for construction. The returned Builder needs activityModule(...) and
   * applicationComponent(...) called on it before build() will succeed.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First half of the wiring, from the shared inputs through RecordFragment; initialize2 holds the
   * rest. Order inside matters because each create(...) call captures the current value of the
   * fields it is given. A provider must therefore be assigned before any line that passes it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Written inline because the DataManager comes from the ApplicationComponent, not from the
    // module. Nothing is cached here, so each get() makes a fresh getDataManager() call on that
    // component.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Copies the component reference out of the Builder during construction. Setting a
          // different ApplicationComponent on the Builder afterwards does not affect this
          // already-built provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataManager get() {
            // A null from getDataManager() fails here with a NullPointerException carrying this
            // message. That happens when a presenter is first being built during injection, not
            // when the component is created.
            return Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Module-backed providers receive the module instance now. The module's methods run only when
    // get() is called, which is during injection.
    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);

    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);

    // MembersInjectors.noOp() tells the factory there is nothing to inject into the presenter
    // after its constructor runs. It gets its dependencies only through the three providers that
    // follow, and every presenter below uses this same shape.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // DoubleCheck memoizes the module's result with double-checked locking. The first get() builds
    // a presenter, and later calls, including concurrent first calls, return that same instance
    // for the life of this component. Example: injecting two MainActivity instances through one
    // component gives both the same MainMvpPresenter.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));

    // The injector holds the provider, not a presenter. The presenter is first requested when
    // inject(MainActivity) runs, so any failure in building it surfaces there.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideMainPresenterProvider);

    // Login, Register and Splash follow Main exactly. Each has an unmemoized concrete presenter, a
    // DoubleCheck on the interface-typed provider, and an injector whose only input is that
    // provider.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLoginPresenterFactory.create(
                builder.activityModule, loginPresenterProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginPresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideRegisterPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRegisterPresenterFactory.create(
                builder.activityModule, registerPresenterProvider));

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(provideRegisterPresenterProvider);

    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule, splashPresenterProvider));

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideSplashPresenterProvider);

    // Feed differs from the screens above. Its interface-typed provider at the next assignment has
    // no DoubleCheck, so each inject(FeedActivity) asks the module again for a presenter.
    this.feedPresenterProvider =
        FeedPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideFeedPresenterProvider =
        ActivityModule_ProvideFeedPresenterFactory.create(
            builder.activityModule, feedPresenterProvider);

    // Assigned here, just before its first user, the Feed pager adapter provider. Moving it after
    // that line would hand the adapter factory a null provider.
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Not memoized and depends only on the activity provider, so each FeedActivity injection asks
    // the module for a pager adapter.
    this.provideFeedPagerAdapterProvider =
        ActivityModule_ProvideFeedPagerAdapterFactory.create(
            builder.activityModule, provideActivityProvider);

    // Both inputs are read at injection time. One inject(FeedActivity) call therefore makes one
    // module request for the presenter and one for the adapter.
    this.feedActivityMembersInjector =
        FeedActivity_MembersInjector.create(
            provideFeedPresenterProvider, provideFeedPagerAdapterProvider);

    this.payPresenterProvider =
        PayPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Pay returns to the memoized pattern, so every PayActivity injected through this component
    // receives one shared PayMvpPresenter.
    this.providePayPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePayPresenterFactory.create(
                builder.activityModule, payPresenterProvider));

    this.payActivityMembersInjector = PayActivity_MembersInjector.create(providePayPresenterProvider);

    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Recharge combines a memoized presenter with an unmemoized pager adapter. Repeated injections
    // share the presenter, but each one asks the module for an adapter.
    this.provideRechargeMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRechargeMvpPresenterFactory.create(
                builder.activityModule, rechargePresenterProvider));

    // Like Feed's, this pager adapter is built from the activity provider, which was assigned
    // earlier in this method.
    this.provideRechargePagerAdapterProvider =
        ActivityModule_ProvideRechargePagerAdapterFactory.create(
            builder.activityModule, provideActivityProvider);

    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(
            provideRechargeMvpPresenterProvider, provideRechargePagerAdapterProvider);

    this.wXPayPresenterProvider =
        WXPayPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Memoized like Pay, so every WXPayEntryActivity injected through this component gets the same
    // WXPayMvpPresenter.
    this.provideWXPayPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWXPayPresenterFactory.create(
                builder.activityModule, wXPayPresenterProvider));

    this.wXPayEntryActivityMembersInjector =
        WXPayEntryActivity_MembersInjector.create(provideWXPayPresenterProvider);

    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Wallet and Month have no DoubleCheck, so each fragment injection asks the module for its
    // presenter. Neither reuses RechargeActivity's memoized presenter, which is a separate binding
    // of a different type.
    this.provideWalletMvpPresenterProvider =
        ActivityModule_ProvideWalletMvpPresenterFactory.create(
            builder.activityModule, walletPresenterProvider);

    this.walletFragmentMembersInjector =
        WalletFragment_MembersInjector.create(provideWalletMvpPresenterProvider);

    this.monthPresenterProvider =
        MonthPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Unmemoized in the same way as Wallet, with an injector whose only input is this presenter
    // provider.
    this.provideMonthMvpPresenterProvider =
        ActivityModule_ProvideMonthMvpPresenterFactory.create(
            builder.activityModule, monthPresenterProvider);

    this.monthFragmentMembersInjector =
        MonthFragment_MembersInjector.create(provideMonthMvpPresenterProvider);

    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // About, OpenSource, Blog and the rating dialog likewise skip memoization on their
    // interface-typed presenter providers.
    this.provideAboutPresenterProvider =
        ActivityModule_ProvideAboutPresenterFactory.create(
            builder.activityModule, aboutPresenterProvider);

    this.aboutFragmentMembersInjector =
        AboutFragment_MembersInjector.create(provideAboutPresenterProvider);

    this.openSourcePresenterProvider =
        OpenSourcePresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideOpenSourcePresenterProvider =
        ActivityModule_ProvideOpenSourcePresenterFactory.create(
            builder.activityModule, openSourcePresenterProvider);

    // List adapters take only the module as input and are not memoized, so every injection that
    // reads this gets whatever the module returns on that call.
    this.provideOpenSourceAdapterProvider =
        ActivityModule_ProvideOpenSourceAdapterFactory.create(builder.activityModule);

    // Built from the activity provider, which must already be set. It is placed before the first
    // injector that reads it, OpenSource's, just below.
    this.provideLinearLayoutManagerProvider =
        ActivityModule_ProvideLinearLayoutManagerFactory.create(
            builder.activityModule, provideActivityProvider);

    // Takes three inputs in this order: presenter, adapter and layout manager. All three are
    // unmemoized and are read each time inject(OpenSourceFragment) runs.
    this.openSourceFragmentMembersInjector =
        OpenSourceFragment_MembersInjector.create(
            provideOpenSourcePresenterProvider,
            provideOpenSourceAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.blogPresenterProvider =
        BlogPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideBlogMvpPresenterProvider =
        ActivityModule_ProvideBlogMvpPresenterFactory.create(
            builder.activityModule, blogPresenterProvider);

    // Blog's adapter, like OpenSource's, depends only on the module.
    this.provideBlogAdapterProvider = ActivityModule_ProvideBlogAdapterFactory.create(builder.activityModule);

    // Blog reuses the same layout-manager provider as OpenSource rather than having one of its
    // own. Changing that provider affects every list screen listed at its field.
    this.blogFragmentMembersInjector =
        BlogFragment_MembersInjector.create(
            provideBlogMvpPresenterProvider,
            provideBlogAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.ratingDialogPresenterProvider =
        RatingDialogPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // The interface-typed rating presenter is not memoized, so each dialog injection asks the
    // module anew.
    this.provideRateUsPresenterProvider =
        ActivityModule_ProvideRateUsPresenterFactory.create(
            builder.activityModule, ratingDialogPresenterProvider);

    this.rateUsDialogMembersInjector =
        RateUsDialog_MembersInjector.create(provideRateUsPresenterProvider);

    // The concrete SettingPresenter provider is memoized as well. Anything else handed
    // settingPresenterProvider would get the same presenter that the interface-typed provider
    // returns.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(
                MembersInjectors.noOp(),
                getDataManagerProvider,
                provideSchedulerProvider,
                provideCompositeDisposableProvider));

    // This outer DoubleCheck wraps the module call. Together with the inner one above, the module
    // method and the presenter constructor each run once per component, on the first successful
    // request.
    this.provideSettingMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSettingMvpPresenterFactory.create(
                builder.activityModule, settingPresenterProvider));

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(provideSettingMvpPresenterProvider);

    // Order repeats Setting's memoization at both levels.
    this.orderPresenterProvider =
        DoubleCheck.provider(
            OrderPresenter_Factory.create(
                MembersInjectors.noOp(),
                getDataManagerProvider,
                provideSchedulerProvider,
                provideCompositeDisposableProvider));

    this.provideOrderPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideOrderPresenterFactory.create(
                builder.activityModule, orderPresenterProvider));

    // Order's pager adapter is unmemoized and built from the activity provider.
    this.provideOrderPagerAdapterProvider =
        ActivityModule_ProvideOrderPagerAdapterFactory.create(
            builder.activityModule, provideActivityProvider);

    // OrdersActivity therefore shares one OrderMvpPresenter across repeated injections. It still
    // receives its pager adapter from a fresh module request each time.
    this.ordersActivityMembersInjector =
        OrdersActivity_MembersInjector.create(
            provideOrderPresenterProvider, provideOrderPagerAdapterProvider);

    this.allOrderPresenterProvider =
        AllOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // AllOrder is unmemoized, like the order fragments in initialize2. Its presenter is a separate
    // binding from OrdersActivity's memoized OrderMvpPresenter.
    this.provideAllOrderMvpPresenterProvider =
        ActivityModule_ProvideAllOrderMvpPresenterFactory.create(
            builder.activityModule, allOrderPresenterProvider);

    this.provideAllOrderAdapterProvider =
        ActivityModule_ProvideAllOrderAdapterFactory.create(builder.activityModule);

    // Same three-input shape as OpenSource, reading the shared layout-manager provider.
    this.allOrderFragmentMembersInjector =
        AllOrderFragment_MembersInjector.create(
            provideAllOrderMvpPresenterProvider,
            provideAllOrderAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.subPresenterProvider =
        SubPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Sub is memoized and takes a single input, like Pay.
    this.provideSubPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSubPresenterFactory.create(
                builder.activityModule, subPresenterProvider));

    this.subActivityMembersInjector = SubActivity_MembersInjector.create(provideSubPresenterProvider);

    this.cardPresenterProvider =
        CardPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Card's presenter is memoized, although CardListActivity is wired like the list fragments,
    // with an adapter and layout manager too.
    this.provideCardPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCardPresenterFactory.create(
                builder.activityModule, cardPresenterProvider));

    // Module-only adapter, not memoized.
    this.provideCardAdapterProvider = ActivityModule_ProvideCardAdapterFactory.create(builder.activityModule);

    // Repeated injections share the memoized presenter, but each asks the module for an adapter
    // and a layout manager.
    this.cardListActivityMembersInjector =
        CardListActivity_MembersInjector.create(
            provideCardPresenterProvider,
            provideCardAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // OrderDetail, Certification, PersionInfo, ForgetPwd and UpdatePwd all follow the memoized
    // single-input pattern.
    this.provideOrderDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideOrderDetailPresenterFactory.create(
                builder.activityModule, orderDetailPresenterProvider));

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(provideOrderDetailPresenterProvider);

    this.certificationPresenterProvider =
        CertificationPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideCertificationPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCertificationPresenterFactory.create(
                builder.activityModule, certificationPresenterProvider));

    // The injector and field use the CertificatonActivity spelling of the activity class, while
    // its presenter types use Certification.
    this.certificatonActivityMembersInjector =
        CertificatonActivity_MembersInjector.create(provideCertificationPresenterProvider);

    this.persionInfoPresenterProvider =
        PersionInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.providePersionInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePersionInfoPresenterFactory.create(
                builder.activityModule, persionInfoPresenterProvider));

    this.persionInfoActivityMembersInjector =
        PersionInfoActivity_MembersInjector.create(providePersionInfoPresenterProvider);

    this.forgetPwdPresenterProvider =
        ForgetPwdPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideForgetPwdPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideForgetPwdPresenterFactory.create(
                builder.activityModule, forgetPwdPresenterProvider));

    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivity_MembersInjector.create(provideForgetPwdPresenterProvider);

    this.updatePwdPresenterProvider =
        UpdatePwdPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideUpdatePwdPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideUpdatePwdPresenterFactory.create(
                builder.activityModule, updatePwdPresenterProvider));

    this.updatePwdActivityMembersInjector =
        UpdatePwdActivity_MembersInjector.create(provideUpdatePwdPresenterProvider);

    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Message pairs a memoized presenter with unmemoized list inputs.
    this.provideMessagePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMessagePresenterFactory.create(
                builder.activityModule, messagePresenterProvider));

    // Module-only adapter for the message list.
    this.provideMessageAdapterProvider = ActivityModule_ProvideMessageAdapterFactory.create(builder.activityModule);

    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(
            provideMessagePresenterProvider,
            provideMessageAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.noticeListPresenterProvider =
        NoticeListPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // NoticeList follows Message: memoized presenter, module-only adapter, shared layout manager.
    this.provideNoticeListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNoticeListPresenterFactory.create(
                builder.activityModule, noticeListPresenterProvider));

    this.provideNoticeListAdapterProvider =
        ActivityModule_ProvideNoticeListAdapterFactory.create(builder.activityModule);

    this.noticeListActivityMembersInjector =
        NoticeListActivity_MembersInjector.create(
            provideNoticeListPresenterProvider,
            provideNoticeListAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.tradRecordPresenterProvider =
        TradRecordPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideTradRecordPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTradRecordPresenterFactory.create(
                builder.activityModule, tradRecordPresenterProvider));

    // The fourth and last pager adapter, built from the activity provider like Feed, Recharge and
    // Order.
    this.provideTradRecordPagerAdapterProvider =
        ActivityModule_ProvideTradRecordPagerAdapterFactory.create(
            builder.activityModule, provideActivityProvider);

    this.tradRecordActivityMembersInjector =
        TradRecordActivity_MembersInjector.create(
            provideTradRecordPresenterProvider, provideTradRecordPagerAdapterProvider);

    this.recordPresenterProvider =
        RecordPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // RecordFragment is the only fragment here whose presenter provider is memoized. Every other
    // fragment asks the module for a presenter on each injection.
    this.provideRecordPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRecordPresenterFactory.create(
                builder.activityModule, recordPresenterProvider));

    // Module-only adapter, not memoized.
    this.provideRecordAdapterProvider = ActivityModule_ProvideRecordAdapterFactory.create(builder.activityModule);

    // The last assignment of the first pass. initialize2 picks up from here and relies on every
    // shared provider above being set.
    this.recordFragmentMembersInjector =
        RecordFragment_MembersInjector.create(
            provideRecordPresenterProvider,
            provideRecordAdapterProvider,
            provideLinearLayoutManagerProvider);
  }

  /**
   * Second half of the wiring, covering the cancel, finish and no-pay order fragments and Resume.
   * It depends on initialize having set the shared providers, which the constructor's call order
   * guarantees.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // Built from the same three shared providers that initialize assigned.
    this.cancelOrderPresenterProvider =
        CancelOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // None of the cancel, finish, no-pay or resume presenters is memoized, so each injection asks
    // the module anew.
    this.provideCancelOrderPresenterProvider =
        ActivityModule_ProvideCancelOrderPresenterFactory.create(
            builder.activityModule, cancelOrderPresenterProvider);

    this.provideCancelOrderAdapterProvider =
        ActivityModule_ProvideCancelOrderAdapterFactory.create(builder.activityModule);

    // Reads the layout-manager provider assigned in initialize, one of the reasons that method
    // must run first.
    this.cancelOrderFragmentMembersInjector =
        CancelOrderFragment_MembersInjector.create(
            provideCancelOrderPresenterProvider,
            provideCancelOrderAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.finishOrderPresenterProvider =
        FinishOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Unmemoized, mirroring CancelOrder.
    this.provideFinishOrderPresenterProvider =
        ActivityModule_ProvideFinishOrderPresenterFactory.create(
            builder.activityModule, finishOrderPresenterProvider);

    this.provideFinishOrderAdapterProvider =
        ActivityModule_ProvideFinishOrderAdapterFactory.create(builder.activityModule);

    // Same three-input shape as the other order fragments.
    this.finishOrderFragmentMembersInjector =
        FinishOrderFragment_MembersInjector.create(
            provideFinishOrderPresenterProvider,
            provideFinishOrderAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.noPayOrderPresenterProvider =
        NoPayOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Unmemoized, mirroring CancelOrder and FinishOrder.
    this.provideNoPayOrderPresenterProvider =
        ActivityModule_ProvideNoPayOrderPresenterFactory.create(
            builder.activityModule, noPayOrderPresenterProvider);

    this.provideNoPayOrderAdapterProvider =
        ActivityModule_ProvideNoPayOrderAdapterFactory.create(builder.activityModule);

    this.noPayOrderFragmentMembersInjector =
        NoPayOrderFragment_MembersInjector.create(
            provideNoPayOrderPresenterProvider,
            provideNoPayOrderAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.resumePresenterProvider =
        ResumePresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Resume's presenter is unmemoized as well.
    this.provideResumePresenterProvider =
        ActivityModule_ProvideResumePresenterFactory.create(
            builder.activityModule, resumePresenterProvider);

    this.provideResumeAdapterProvider =
        ActivityModule_ProvideResumeAdapterFactory.create(builder.activityModule);

    // Last assignment; after this every injector field is non-null.
    this.resumeFragmentMembersInjector =
        ResumeFragment_MembersInjector.create(
            provideResumePresenterProvider,
            provideResumeAdapterProvider,
            provideLinearLayoutManagerProvider);
  }

  /**
   * Each inject method forwards to the injector built for that exact type. The overload is chosen
   * by the static type of the argument.
   */
  @Override
  public void inject(MainActivity activity) {
    // Because Main's presenter is memoized, calling this again for another MainActivity hands over
    // the presenter already built.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedActivity activity) {
    // Feed's presenter and pager adapter are unmemoized, so each call requests both from the
    // module.
    feedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RechargeActivity activity) {
    // Hands over the memoized Recharge presenter together with an adapter requested during this
    // call.
    rechargeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WXPayEntryActivity activity) {
    wXPayEntryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WalletFragment fragment) {
    // Each call requests a Wallet presenter from the module, since nothing is cached for it.
    walletFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MonthFragment fragment) {
    monthFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OpenSourceFragment fragment) {
    // Reads presenter, adapter and layout manager from three unmemoized providers during this
    // call.
    openSourceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BlogFragment fragment) {
    blogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RateUsDialog dialog) {
    // The dialog gets a rating presenter requested during this call, since that binding is not
    // cached.
    rateUsDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Returns the cached SettingMvpPresenter after the first call on this component.
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrdersActivity activity) {
    // Shares the cached OrderMvpPresenter; the pager adapter is requested during this call.
    ordersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AllOrderFragment fragment) {
    // Gets a new request to the module for each of its three inputs.
    allOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SubActivity activity) {
    subActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CardListActivity activity) {
    cardListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CertificatonActivity activity) {
    certificatonActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersionInfoActivity activity) {
    persionInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    forgetPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UpdatePwdActivity activity) {
    updatePwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeListActivity activity) {
    noticeListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TradRecordActivity activity) {
    // Shares the memoized TradRecord presenter; the pager adapter is requested during this call.
    tradRecordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The fragment is injected with its presenter, its adapter and the shared layout manager
   * provider.
   */
  @Override
  public void inject(RecordFragment fragment) {
    // The presenter handed over is the memoized one, so every RecordFragment injected through this
    // component shares it. Adapter and layout manager are requested again on each call.
    recordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CancelOrderFragment fragment) {
    // All three inputs are requested from the module during this call.
    cancelOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FinishOrderFragment fragment) {
    finishOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NoPayOrderFragment fragment) {
    noPayOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ResumeFragment fragment) {
    // All three inputs are requested from the module during this call.
    resumeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required dependencies. Setters can be called in any order and more than once,
   * with the last value winning. build() can also be called more than once, and each call produces
   * an independent component.
   */
  public static final class Builder {
    /**
     * Null until activityModule(...) is called; build() refuses to proceed while it is null.
     */
    private ActivityModule activityModule;

    /**
     * Null until applicationComponent(...) is called; read by build() and by the DataManager
     * provider during construction.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that the static builder() method is the only way to obtain one.
     */
    private Builder() {}

    public ActivityComponent build() {
      // A missing module fails with IllegalStateException whose message is the canonical class
      // name followed by " must be set". For example:
      // app.android.framework.mvp.di.module.ActivityModule must be set.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked second, so when both are missing the error names only the module. For this type
      // the message reads app.android.framework.mvp.di.component.ApplicationComponent must be set,
      // since the interface sits in this class's package.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the Builder itself, so the constructor reads both fields as they stand at this
      // moment.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails immediately with a NullPointerException, so build() can only see a
      // null field when this setter was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null in the same way as the module setter, keeping the DataManager provider from
      // capturing a null component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
