/*
 * Declares a Dagger component that injects fields into the app's activities, fragments and one
 * dialog. It builds objects from ActivityModule and from what ApplicationComponent exposes. A
 * screen gets its dependencies by obtaining an instance of this component and calling the inject
 * overload for its own class, after which Dagger fills that class's @Inject fields. Scoped
 * bindings live as long as the component instance that holds them.
 */
package app.android.framework.mvp.di.component;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.di.module.ActivityModule;

import dagger.Component;

import pelberex.epay.app.android.ui.about.AboutFragment;
import pelberex.epay.app.android.ui.cards_manage.CardListActivity;
import pelberex.epay.app.android.ui.feed.FeedActivity;
import pelberex.epay.app.android.ui.feed.blogs.BlogFragment;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceFragment;
import pelberex.epay.app.android.ui.login.LoginActivity;
import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.main.rating.RateUsDialog;
import pelberex.epay.app.android.ui.notice.NoticeListActivity;
import pelberex.epay.app.android.ui.orders.OrdersActivity;
import pelberex.epay.app.android.ui.orders.all.AllOrderFragment;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderFragment;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailActivity;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderFragment;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderFragment;
import pelberex.epay.app.android.ui.pay.PayActivity;
import pelberex.epay.app.android.ui.persional.PersionInfoActivity;
import pelberex.epay.app.android.ui.persional.certification.CertificatonActivity;
import pelberex.epay.app.android.ui.recharge.RechargeActivity;
import pelberex.epay.app.android.ui.recharge.month.MonthFragment;
import pelberex.epay.app.android.ui.recharge.wallet.WalletFragment;
import pelberex.epay.app.android.ui.register.RegisterActivity;
import pelberex.epay.app.android.ui.setting.SettingActivity;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdActivity;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdActivity;
import pelberex.epay.app.android.ui.splash.SplashActivity;
import pelberex.epay.app.android.ui.sub.SubActivity;
import pelberex.epay.app.android.ui.system_message.MessageActivity;
import pelberex.epay.app.android.ui.trading_record.TradRecordActivity;
import pelberex.epay.app.android.ui.trading_record.record.RecordFragment;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeFragment;
import pelberex.epay.app.android.wxapi.WXPayEntryActivity;

/**
 * Injects the screens; implemented by DaggerActivityComponent, which takes the DataManager from
 * ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(MainActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(SplashActivity activity);

    void inject(FeedActivity activity);

    void inject(PayActivity activity);

    void inject(RechargeActivity activity);

    void inject(WXPayEntryActivity activity);

    /**
     * Fragments and the dialog are listed next to the activities; Dagger handles every overload
     * the same way, whatever Android class the target extends.
     */
    void inject(WalletFragment fragment);

    void inject(MonthFragment fragment);

    void inject(AboutFragment fragment);

    void inject(OpenSourceFragment fragment);

    void inject(BlogFragment fragment);

    void inject(RateUsDialog dialog);

    void inject(SettingActivity activity);

    void inject(OrdersActivity activity);

    void inject(AllOrderFragment fragment);

    void inject(SubActivity activity);

    void inject(CardListActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(CertificatonActivity activity);

    void inject(PersionInfoActivity activity);

    void inject(ForgetPwdActivity activity);

    void inject(UpdatePwdActivity activity);

    void inject(MessageActivity activity);

    void inject(NoticeListActivity activity);

    void inject(TradRecordActivity activity);

    void inject(RecordFragment fragment);

    void inject(CancelOrderFragment fragment);

    void inject(FinishOrderFragment fragment);

    void inject(NoPayOrderFragment fragment);

    /**
     * Each overload takes one target and returns void; Dagger generates injection code only for
     * the types declared here, so a new screen needs its own line.
     */
    void inject(ResumeFragment fragment);
}
