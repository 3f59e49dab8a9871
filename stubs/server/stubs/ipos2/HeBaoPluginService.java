// Stands in for the HeBao plugin app (com.brinofen.ipos2), another app on the phone: its payment service
// IRemoteService, as IPOSBinder binds it. Nobody pays: IPay answers cancelled ("ERRORINFO=[用户取消支付]"),
// unless a test's own call to setPaid() armed it; then the next IPay (one only) first tells the backend
// through its pay-notify route (form POST of session_id = the order's SESSIONID, provider=hebao), as the
// provider would, and answers "RETURNURL=<notify url>", which HeBaoPayManage takes as paid.
package stubs.ipos2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HeBaoPluginService extends IRemoteService.Stub {

    public static final String PACKAGE = "com.brinofen.ipos2";

    private final String notifyUrl;
    private volatile boolean paid;

    private HeBaoPluginService(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * Installs the plugin on the test's phone: its package (version name "4.6.6") as IPOSUtils looks it up
     * among the installed packages, and this service for the bind intent IPOSBinder sends.
     */
    public static HeBaoPluginService install(Application app, String notifyUrl) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionName = "4.6.6";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        HeBaoPluginService service = new HeBaoPluginService(notifyUrl);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.brinofen.b2c.api.IRemoteService").setPackage(PACKAGE),
                new ComponentName(PACKAGE, PACKAGE + ".RemoteService"), service);
        return service;
    }

    /** The next IPay pays. */
    public void setPaid() {
        paid = true;
    }

    @Override
    public void registerCallback(IRemoteServiceCallback cb) {
    }

    @Override
    public void unregisterCallback(IRemoteServiceCallback cb) {
    }

    /** Pays the order XML (ORDERSESSIONS with SESSIONID, MERID, ...); blocking, called off the main thread. */
    @Override
    public String IPay(String contents) {
        boolean pay = paid;
        paid = false;
        if (!pay) {
            return "ERRORINFO=[用户取消支付]";
        }
        int start = contents.indexOf("<SESSIONID>");
        int end = contents.indexOf("</SESSIONID>");
        if (start < 0 || end < start) {
            return "ERRORINFO=[订单信息缺少SESSIONID]";
        }
        String session = contents.substring(start + "<SESSIONID>".length(), end);
        Request request = new Request.Builder().url(notifyUrl).post(new FormBody.Builder()
                .add("session_id", session).add("provider", "hebao").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful() || !JsonParser.parseString(body).getAsJsonObject().get("success").getAsBoolean()) {
                return "ERRORINFO=[支付失败]";
            }
        } catch (IOException e) {
            return "ERRORINFO=[网络连接出错]";
        } catch (RuntimeException e) {
            return "ERRORINFO=[支付失败]";
        }
        return "RETURNURL=" + notifyUrl;
    }
}
