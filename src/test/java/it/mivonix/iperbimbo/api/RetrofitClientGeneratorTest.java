/*
 * Tests how the client built by RetrofitClientGenerator authorizes requests and refreshes
 * sessions, against a local JDK HttpServer. setUp points the iperbimbo.baseUrl property at that
 * server and clears the static client field by reflection. handle records each request in seen and
 * answers by rule: a refresh request gets refreshStatus with a fixed new token set. Any other
 * request gets 200 with no Authorization header or with 'Bearer new', and 401 otherwise.
 * staleSession stores tokens that fall into the 401 branch.
 */
package it.mivonix.iperbimbo.api;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import it.mivonix.iperbimbo.util.PreferenceHelper;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientGeneratorTest {
    private HttpServer server;
    private Application app;
    private PreferenceHelper prefs;
    /** "path|Authorization|body" per request received. */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Status handle gives refresh requests; each test sets it through staleSession before a
     * refresh can happen.
     */
    private int refreshStatus;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceHelper(app);
        // Port 0 lets the system pick a free port, read back below for the base URL; backlog 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("iperbimbo.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Field f = RetrofitClientGenerator.class.getDeclaredField("client");
        f.setAccessible(true);
        // The static field is reset so getClient has to build a new client after the base URL
        // changes.
        f.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("iperbimbo.baseUrl");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // The body is read in full before replying; for a refresh it holds the form fields the
        // tests check.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        seen.add(path + "|" + auth + "|" + body);
        int code;
        String reply = "{}";
        if (path.endsWith(ApiUrls.SESSION_REFRESH)) {
            code = refreshStatus;
            reply = "{\"access_token\":\"new\",\"token_type\":\"Bearer\",\"refresh_token\":\"r2\",\"userName\":\"u\"}";
        } else {
            // A request without a header succeeds. Only the token the refresh hands out is
            // accepted, so 'Bearer old' draws 401.
            code = auth == null || "Bearer new".equals(auth) ? 200 : 401;
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        // The length is the byte count of the UTF-8 reply, which is what the header needs.
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A stored session whose access token the server no longer takes; refreshing it answers refreshAnswer. */
    private void staleSession(int refreshAnswer) {
        refreshStatus = refreshAnswer;
        prefs.setStringPreference(PreferenceHelper.KEY_TOKEN_TYPE, "Bearer");
        prefs.setStringPreference(PreferenceHelper.KEY_ACCESS_TOKEN, "old");
        prefs.setStringPreference(PreferenceHelper.KEY_REFRESH_TOKEN, "r1");
    }

    @Test
    public void addsAuthorizationOnlyWithStoredToken() {
        // No token is stored yet, so this request carries no Authorization header.
        assertEquals(200, RetrofitClientGenerator.getClient(app).getUser().blockingFirst().code());
        prefs.setStringPreference(PreferenceHelper.KEY_TOKEN_TYPE, "Bearer");
        prefs.setStringPreference(PreferenceHelper.KEY_ACCESS_TOKEN, "new");
        assertEquals(200, RetrofitClientGenerator.getClient(app).checkHidePayback().blockingFirst().code());
        // Entries read path|header|body: concatenation writes a missing header as null and an
        // empty body as nothing.
        assertEquals("/" + ApiUrls.USER_DETAIL + "|null|", seen.get(0));
        assertEquals("/" + ApiUrls.CHECK_HIDE_PAYBACK + "|Bearer new|", seen.get(1));
    }

    @Test
    public void on401RefreshesOnceStoresTokensAndRetries() {
        staleSession(200);
        Response<?> res = RetrofitClientGenerator.getClient(app).getUser().blockingFirst();
        assertEquals(200, res.code());
        // Three requests: the 401, one refresh, then one retry with the new token.
        assertEquals(3, seen.size());
        assertEquals("/" + ApiUrls.USER_DETAIL + "|Bearer old|", seen.get(0));
        assertTrue(seen.get(1).startsWith("/" + ApiUrls.SESSION_REFRESH + "|"));
        // The refresh body is form-encoded, with the space in the client id escaped as %20.
        assertTrue(seen.get(1).endsWith("RefreshToken=r1&ClientId=BabyStore%20Android"));
        assertEquals("/" + ApiUrls.USER_DETAIL + "|Bearer new|", seen.get(2));
        assertEquals("new", prefs.getStringPreference(PreferenceHelper.KEY_ACCESS_TOKEN));
        assertEquals("Bearer", prefs.getStringPreference(PreferenceHelper.KEY_TOKEN_TYPE));
        assertEquals("r2", prefs.getStringPreference(PreferenceHelper.KEY_REFRESH_TOKEN));
    }

    @Test
    public void refreshRefusedBroadcastsSessionExpired() {
        staleSession(403);
        List<Intent> got = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("SESSION_EXPIRED"));
        // The caller gets the original 401. LocalBroadcastManager delivers through the main
        // looper, so it is idled before the receiver's list is checked.
        assertEquals(401, RetrofitClientGenerator.getClient(app).getUser().blockingFirst().code());
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertTrue(got.get(0).getBooleanExtra("SESSION_EXPIRED", false));
        // Two requests: the 401 and the refused refresh, with no retry.
        assertEquals(2, seen.size());
    }

    /** A refresh answered 401 (its token has expired) is not refreshed in turn: the call ends with its 401. */
    @Test
    public void refreshAnswered401EndsTheCall() {
        staleSession(401);
        // The timeout turns a refresh loop into a failed test instead of a hang.
        assertEquals(401, RetrofitClientGenerator.getClient(app).getUser().timeout(20, TimeUnit.SECONDS).blockingFirst().code());
        assertEquals(2, seen.size());
        // The stored access token is kept when the refresh fails.
        assertEquals("old", prefs.getStringPreference(PreferenceHelper.KEY_ACCESS_TOKEN));
    }
}
