package pelberex.epay.app.android.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.data.network.ApiEndPoint;
import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;

public class WebLinkActivityTest extends AppTestBase {

    /**
     * setup() drives the activity through create, start and resume, so whatever it loads or toasts
     * in those steps is already done.
     */
    private static WebLinkActivity open(Intent intent) {
        return Robolectric.buildActivity(WebLinkActivity.class, intent).setup().get();
    }

    /** The screen loaded the url under the title, and the page there is served (it holds the title). */
    public static void assertShows(WebLinkActivity web, String url, String title) throws IOException {
        // Robolectric's WebView only records the URL given to loadUrl and fetches nothing, so this
        // checks only what was asked for.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(shows(web.findViewById(R.id.common_titlebar), title));
        // The page is fetched separately to prove the URL is really served. The title must appear
        // in its UTF-8 text, so the server must answer at this URL.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }

    /**
     * J22: the drawer's user agreement (code 5) loads its page under its title, code 3 the guide, and a link
     * (code 0) loads the given link under its name. (Code 4, the about page, opens from about us.)
     */
    @Test
    public void loadsEachCodesPageAndTheGivenLink() throws IOException {
        chooseDrawerItem(AppStart.boot(), R.id.nav_item_user_agreement);
        WebLinkActivity agreement = nextActivity(WebLinkActivity.class);
        assertShows(agreement, ApiEndPoint.URL_PRIVACY, agreement.getString(R.string.user_agreement_title));

        // Code 3 goes in the "text_activity" extra; no link extras are needed for a code with its
        // own page.
        Intent guide = WebLinkActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("text_activity", 3);
        assertShows(open(guide), ApiEndPoint.URL_GUIDE, agreement.getString(R.string.guide_title));

        // The link points at the test server, so the fetch in assertShows can reach it.
        String protocol = server.baseUrl() + "/storage/html/protocol.html";
        Intent link = WebLinkActivity.getStartIntent(RuntimeEnvironment.getApplication())
                .putExtra("text_activity", 0).putExtra("link_url", protocol).putExtra("link_name", "开通服务协议");
        assertShows(open(link), protocol, "开通服务协议");
    }

    /** Opened without a link, the screen says the URL is wrong and loads nothing. */
    @Test
    public void withoutLinkLoadsNothing() {
        // The intent carries no extras at all: no code and no link.
        WebLinkActivity web = open(WebLinkActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        assertEquals("URL地址不正确！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
