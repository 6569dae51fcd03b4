package it.mivonix.iperbimbo;

import android.app.Application;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import it.mivonix.iperbimbo.api.IperBimboApis;
import it.mivonix.iperbimbo.api.RetrofitClientGenerator;
import it.mivonix.iperbimbo.data.AccessDeviceResponse;
import it.mivonix.iperbimbo.data.AccessSessionResponse;
import it.mivonix.iperbimbo.stubserver.StubServer;
import it.mivonix.iperbimbo.util.PreferenceHelper;

/**
 * Runs each test against a fresh stand-in server on localhost: the app's client is pointed at it
 * through the "iperbimbo.baseUrl" setting and rebuilt, and the app's Rx calls run in line on the
 * test's (main) thread, so a screen has its answer as soon as the call returns.
 */
public class StubBackendRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        System.setProperty("iperbimbo.baseUrl", server.baseUrl());
        System.setProperty("iperbimbo.placesUrl", server.baseUrl());
        Field client = RetrofitClientGenerator.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public IperBimboApis api() {
        return RetrofitClientGenerator.getClient(app());
    }

    /** Signs in as LoginActivity does (user, device, session), storing the same preferences. */
    public void signIn(String email, String password) {
        PreferenceHelper prefs = new PreferenceHelper(app());
        String userToken = api().accessUser(email, password).blockingFirst().body().getUserToken();
        prefs.setStringPreference("key_user_token", userToken);
        api().registerDevice(userToken, "test-device", 2).blockingFirst();
        AccessDeviceResponse device = api().accessDevice(userToken, "test-device", 2).blockingFirst().body();
        prefs.setStringPreference("key_device_token", device.getDeviceToken());
        prefs.setStringPreference("key_device_user_token", device.getDeviceUserToken());
        AccessSessionResponse session = api().accessSession(device.getDeviceToken(), device.getDeviceUserToken(), "IperBimbo Android").blockingFirst().body();
        prefs.setStringPreference("key_access_token", session.getAccessToken());
        prefs.setStringPreference("key_token_type", session.getTokenType());
        prefs.setStringPreference("key_refresh_token", session.getRefreshToken());
        prefs.setBooleanPreference("key_privacy", true);
        prefs.setFirstStart(false);
    }
}
