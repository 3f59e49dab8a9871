/*
 * Shows one web page in a WebView, picking its address and title from the starting intent's
 * extras. The guide, about and user agreement pages use fixed addresses from ApiEndPoint, while
 * any other value of "text_activity" takes the page and title from "link_url" and "link_name".
 * After each page loads, a script is run that adds image click listeners, which reach the app
 * through a JavaScript interface.
 */
package pelberex.epay.app.android.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.android.framework.mvp.data.network.ApiEndPoint;
import app.android.framework.mvp.ui.base.BaseActivity;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.ExternalInterface;
import pelberex.epay.app.android.ui.custom.JavaScriptImageClickListner;
import pelberex.epay.app.android.ui.custom.TitleBuilder;

/**
 * 网页：用户协议、关于、使用指南，以及公告、开通协议等链接。
 * <p>
 * Extras: "text_activity" (0 = the page in "link_url", titled "link_name"; 3 = guide; 4 = about;
 * 5 = user agreement), "link_url", "link_name".
 */
public class WebLinkActivity extends BaseActivity {

    public static final String EXTRA_TEXT_ACTIVITY = "text_activity";
    public static final String EXTRA_LINK_URL = "link_url";
    public static final String EXTRA_LINK_NAME = "link_name";

    private WebView mWebView;

    /**
     * Carries no extras, so unless the caller adds some, text_activity is 0, link_url is missing
     * and the screen shows the URL message.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, WebLinkActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_link);
        setUp();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void setUp() {
        mWebView = findViewById(R.id.webView);

        Intent intent = getIntent();
        int textActivity = intent.getIntExtra(EXTRA_TEXT_ACTIVITY, 0);
        String url;
        String title;
        // A missing extra gives 0 and falls to default, as does any number other than 3, 4 or 5.
        switch (textActivity) {
            case 3:
                url = ApiEndPoint.URL_GUIDE;
                title = getString(R.string.guide_title);
                break;
            case 4:
                url = ApiEndPoint.URL_ABOUT;
                title = getString(R.string.about_title);
                break;
            case 5:
                url = ApiEndPoint.URL_PRIVACY;
                title = getString(R.string.user_agreement_title);
                break;
            default:
                url = intent.getStringExtra(EXTRA_LINK_URL);
                title = intent.getStringExtra(EXTRA_LINK_NAME);
                break;
        }

        // The title bar is built before the URL check, so back still works when no page loads; a
        // null or empty title becomes the generic web title.
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText(TextUtils.isEmpty(title) ? getString(R.string.web_title) : title)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        WebSettings settings = mWebView.getSettings();
        // The image click listener is injected as JavaScript.
        settings.setJavaScriptEnabled(true);
        // The page's scripts can call this object under the name "imagelistner".
        mWebView.addJavascriptInterface(new ExternalInterface(this), "imagelistner");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this screen.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs again after every finished load, links followed inside the WebView
                // included, so each page gets the listeners.
                view.loadUrl(JavaScriptImageClickListner.addImageClickListner());
            }
        });

        // With no address the WebView stays blank and only a message is shown.
        if (TextUtils.isEmpty(url)) {
            showMessage("URL地址不正确！");
            return;
        }
        mWebView.loadUrl(url);
    }
}
