/*
 * Checks the config path from end to end. A loopback HTTP server serves a fixed JSON text, and
 * MainBaseApplication.loadOnlineConfig fetches it. The test then asserts the parsed values, the
 * raw text cached in SharedPreferences and its restore on a later onCreate. It also checks that a
 * failed fetch leaves the defaults in place and how parseAdType maps ad type strings.
 */
package trends.beauty.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import trends.beauty.art.helpers.SettingHelper;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.OnlineConfigObject;
import trends.beauty.art.utils.Constants;
import trends.beauty.art.utils.Constants.TBAOnlineConstants.AdType;

public class OnlineConfigTest extends AppTestBase {
    /**
     * The sample sets only some keys, so the assertions see given values and fallbacks side by
     * side: banner_fan is set while banner_admob is not, and home_page_app has no link.
     */
    private static final String CONFIG = "{\"main_ad_type\":\"fan\",\"banner_fan\":\"fan-banner\","
            + "\"filters\":[{\"name\":\"warm\",\"image_url\":\"\"}],"
            + "\"home_page_app\":{\"app_id\":\"com.example.app\",\"app_name\":\"Example\"}}";

    @Test
    public void fetchesParsesCachesAndRestoresTheConfig() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config.json", exchange -> {
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            SettingHelper.setConfigUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/config.json");
            // join blocks until the load has ended, so the config is in place before the
            // assertions read it.
            MainBaseApplication.getInstance().loadOnlineConfig().join();
        } finally {
            // Stopping the server in finally frees the port even when the load throws; the checks
            // below read only the stored result.
            server.stop(0);
        }
        OnlineConfigObject loaded = SingletonHelper.getInstance().getOnlineConfig();
        assertTrue(loaded.isLoadOnlineConfigSuccessful());
        assertEquals(AdType.FAN, loaded.getMainAdType());
        assertEquals("fan-banner", loaded.getIdAdObject().getBannerFAN());
        // banner_admob is missing from the sample, so its BuildConfig default survives.
        assertEquals(BuildConfig.ADS_ADMOB_BANNER_ID, loaded.getIdAdObject().getBannerAdMob());
        assertEquals("warm", loaded.getResFilterObjects().get(0).getName());
        assertEquals("Example", loaded.getHomePageAppAdObject().getAppName());
        // With no link key, optString gives "" rather than null.
        assertEquals("", loaded.getHomePageAppAdObject().getLink());

        // The next start restores the cached config, not yet marked as loaded, so it is fetched again.
        assertEquals(CONFIG, MainBaseApplication.getInstance()
                .getSharedPreferences(Constants.TBA_ONLINE_SAVED, Context.MODE_PRIVATE)
                .getString(Constants.TBA_ONLINE_SAVED, null));
        // Resetting to the defaults first ensures that the values checked below can only come from
        // onCreate's restore.
        SingletonHelper.getInstance().setOnlineConfig(new OnlineConfigObject());
        // Calling onCreate again on the same application instance plays the part of the next app
        // start.
        MainBaseApplication.getInstance().onCreate();
        OnlineConfigObject restored = SingletonHelper.getInstance().getOnlineConfig();
        assertEquals("fan-banner", restored.getIdAdObject().getBannerFAN());
        assertFalse(restored.isLoadOnlineConfigSuccessful());
    }

    @Test
    public void failedFetchKeepsTheDefaults() throws Exception {
        // resetApp pointed the URL at a loopback port with no listener, so the fetch fails and the
        // default config set there remains.
        MainBaseApplication.getInstance().loadOnlineConfig().join();
        OnlineConfigObject config = SingletonHelper.getInstance().getOnlineConfig();
        assertFalse(config.isLoadOnlineConfigSuccessful());
        assertEquals(BuildConfig.ADS_SA_ENABLE, config.getStartAppEnable());
        assertEquals(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID, config.getIdAdObject().getInterstitialAdMob());
        assertEquals(AdType.Default, config.getHomePageAdType());
        assertTrue(config.getListPromotion().isEmpty());
        // A missing home-page app is null, while the missing lists above are empty.
        assertNull(config.getHomePageAppAdObject());
    }

    @Test
    public void adTypeMissingIsDefaultAndUnknownIsBanned() {
        assertEquals(AdType.Default, OnlineConfigObject.parseAdType(null));
        assertEquals(AdType.Default, OnlineConfigObject.parseAdType("default"));
        assertEquals(AdType.AdMob, OnlineConfigObject.parseAdType("admob"));
        assertEquals(AdType.FAN, OnlineConfigObject.parseAdType("fan"));
        // Any string matching no constant, as "none" here, gives Banned rather than Default.
        assertEquals(AdType.Banned, OnlineConfigObject.parseAdType("none"));
    }
}
