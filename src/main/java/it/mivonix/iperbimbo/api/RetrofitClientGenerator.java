/*
 * Builds one shared Retrofit instance on first use and hands out IperBimboApis proxies created
 * from it. Every request passes a logging interceptor and then an auth interceptor. The auth
 * interceptor attaches the stored token. On a 401 it asks the refresh endpoint for new tokens,
 * saves them to preferences, registers the user name with OneSignal and resends the request. If
 * the refresh answers 403, a local "SESSION_EXPIRED" broadcast goes out and the caller gets the
 * original 401.
 */
package it.mivonix.iperbimbo.api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.onesignal.OneSignal;

import io.reactivex.schedulers.Schedulers;

import it.mivonix.iperbimbo.util.JsonUtil;
import it.mivonix.iperbimbo.util.PreferenceHelper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClientGenerator {
    /**
     * Built on the first getClient call and reused after that, so the interceptor keeps the
     * Context given on that first call.
     */
    private static Retrofit client = null;
    public static IperBimboApis getClient(Context context){
        if(client == null){
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs only request and response lines with status and timing, not headers or
            // bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            httpClient.addInterceptor(loggingInterceptor);
            // On 401 the session is refreshed once and the request retried with the new token
            httpClient.addInterceptor(chain -> {
                PreferenceHelper preferenceHelper = new PreferenceHelper(context);
                // The header is rebuilt from preferences on each call, so a token saved by an
                // earlier refresh is used here.
                Request request = createRequest(preferenceHelper, chain);
                Response response = chain.proceed(request);
                // A 401 on the refresh endpoint itself is not refreshed again: that call ends with it.
                if(response.code() == 401 && !request.url().encodedPath().endsWith(ApiUrls.SESSION_REFRESH)){
                    String refreshToken = preferenceHelper.getStringPreference("key_refresh_token");
                    // The refresh call runs through this same client and interceptor.
                    Call<ResponseBody> call = getClient(context).refreshSession(refreshToken,"BabyStore Android");
                    // Runs synchronously on the interceptor's thread; an IOException thrown here
                    // ends the original call with that exception.
                    retrofit2.Response<ResponseBody> res = call.execute();
                    // Only an exact 200 counts as success; any other 2xx falls through and the
                    // original 401 is returned. The body must hold access_token, token_type,
                    // refresh_token and userName.
                    if(res.isSuccessful() && res.code() == 200){
                        JsonObject jsonObject = JsonUtil.getJsonFromResponseBody(res).getAsJsonObject();
                        preferenceHelper.setStringPreference("key_access_token", jsonObject.get("access_token").getAsString());
                        preferenceHelper.setStringPreference("key_token_type", jsonObject.get("token_type").getAsString());
                        preferenceHelper.setStringPreference("key_refresh_token", jsonObject.get("refresh_token").getAsString());
                        OneSignal.setExternalUserId(jsonObject.get("userName").getAsString(), new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
                            @Override
                            public void onSuccess(JSONObject results) {
                                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with results: " + results);
                            }

                            @Override
                            public void onFailure(OneSignal.ExternalIdError externalIdError) {
                                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with error: " + externalIdError.getMessage());
                            }
                        });
                        // Built from chain.request() again, so the retry carries the newly saved
                        // pair, e.g. "Bearer" and "abc" give the header "Bearer abc".
                        Request newRequest = createRequest(preferenceHelper, chain);
                        // The 401 body is released before proceeding again, since that response is
                        // not returned.
                        response.close();
                        return chain.proceed(newRequest);
                    }else if(res.code() == 403){
                        Intent intent = new Intent("SESSION_EXPIRED");
                        intent.putExtra("SESSION_EXPIRED", true);
                        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
                    }
                }
                // Reached for non-401 responses, for 401s on the refresh path and after a failed
                // refresh.
                return response;
            });
            client = new Retrofit.Builder()
                    .baseUrl(System.getProperty("iperbimbo.baseUrl", ApiUrls.BASE_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.newThread()))
                    .client(httpClient.build())
                    .build();
        }
        return client.create(IperBimboApis.class);
    }
    /**
     * Copies the request that reached the interceptor and adds "Authorization: <token_type>
     * <access_token>" only when a non-empty access token is stored; otherwise the copy goes out
     * without it.
     */
    private static Request createRequest(PreferenceHelper preferenceHelper, Interceptor.Chain chain){
        String token = preferenceHelper.getStringPreference("key_access_token");
        Request.Builder builder = chain.request().newBuilder();
        if(token != null && !token.isEmpty()){
            builder.addHeader("Authorization", preferenceHelper.getStringPreference("key_token_type") + " " + preferenceHelper.getStringPreference("key_access_token"));
        }
        return builder.build();
    }
}
