/*
 * Offers three ways into the app: buttons that open the login or registration activities, and a
 * Facebook sign-in that runs a chain of server calls. After a Facebook login succeeds,
 * callAccessFacebook trades the Facebook id and token for a user token. Then callRegisterDevice,
 * callAccessDevice, callAccessSession and callUserDetail run in that order, each started only from
 * the previous step's 200 response and each reading what that step wrote to mPreferenceHelper. A
 * 403 from the first call instead fetches name and email from the Graph API and opens registration
 * with them filled in. Every request is bound to FragmentEvent.DETACH, and one loading indicator
 * spans the chain until a step ends it.
 */
package it.mivonix.iperbimbo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.activities.LoginActivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.activities.RegisterActivity;
import it.mivonix.iperbimbo.api.RetrofitClientGenerator;
import it.mivonix.iperbimbo.data.AccessDeviceResponse;
import it.mivonix.iperbimbo.data.AccessSessionResponse;
import it.mivonix.iperbimbo.data.AccessUserResponse;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.databinding.FragmentHelperLoginBinding;
import it.mivonix.iperbimbo.util.Utils;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Response;

public class FragmentHelperLogin extends BaseFragment
{
    private FragmentHelperLoginBinding binding;
    /**
     * Kept after a successful Facebook login so that a 403 answer can hand it to
     * makeFacebookGraphRequest, which needs the same access token again.
     */
    private LoginResult mLoginResult;

    /**
     * Receives the login outcome only because onActivityResult forwards activity results to it;
     * without that forwarding the FacebookCallback registered below never fires.
     */
    private CallbackManager callbackManager;
    /**
     * Written together with mFacebookId in onSuccess, just before callAccessFacebook reads both.
     */
    private String mFacbookAccessToken;
    private String mFacebookId;

    Button buttonLogin;
    Button buttonRegistrati;
    ImageView imageViewFacebook;
    LoginButton facebookLoginButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_helper_login, container, false);

        buttonLogin = binding.buttonLogin;
        buttonRegistrati = binding.buttonRegistrati;
        imageViewFacebook = binding.imageViewFacebook;
        facebookLoginButton = binding.facebookLoginButton;

        buttonLogin.setOnClickListener(v -> onLoginClicked());
        buttonRegistrati.setOnClickListener(v -> onRegisterClicked());
        imageViewFacebook.setOnClickListener(v -> onFacebookClicked());

        // Clears any Facebook session the SDK already holds, so the login button starts with no
        // current access token.
        logoutFacebook();
        callbackManager = CallbackManager.Factory.create();
        // The email permission matters later: makeFacebookGraphRequest refuses to open
        // registration unless the Graph response carries a non-empty email.
        facebookLoginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
        // Binds the login flow to this fragment, so the result comes back through this fragment's
        // onActivityResult rather than only the activity's.
        facebookLoginButton.setFragment(this);
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                mLoginResult = loginResult;
                mFacbookAccessToken = loginResult.getAccessToken().getToken();
                mFacebookId = loginResult.getAccessToken().getUserId();
                // Starts the server chain; the loading indicator is shown inside
                // callAccessFacebook, not here.
                callAccessFacebook();
            }

            // Nothing to undo on cancel, because no loading indicator or request has been started
            // yet.
            @Override
            public void onCancel()
            {

            }

            @Override
            public void onError(FacebookException exception)
            {
                // Only a toast is shown here; no loading indicator is active at this point, so
                // none is hidden.
                Toast.makeText(getActivity(), getString(R.string.facebook_error), Toast.LENGTH_SHORT).show();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setTag("Login_Registrati");
    }

    private void callAccessFacebook()
    {
        // Stays visible across every chained call and is hidden only by an error branch, by the
        // Graph callback after a 403, or at the start of callUserDetail's response.
        showLoading();

        // Subscribing until DETACH stops these callbacks from touching the UI once the fragment is
        // detached.
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.loginFacebook(mFacebookId, mFacbookAccessToken)
                                                               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<AccessUserResponse>>()
                {
                    @Override
                    public void accept(Response<AccessUserResponse> response) throws Exception
                    {
                        int code = response.code();

                        // On 200 the user token is saved under key_user_token, which both
                        // callRegisterDevice and callAccessDevice read back.
                        if (code == 200)
                        {
                            mPreferenceHelper.setStringPreference("key_user_token", response.body().getUserToken());
                            callRegisterDevice();
                        }
                        else if (code == 403)
                        {
                            // A 403 hands off to the Graph request without hiding the loading
                            // indicator; its onCompleted callback hides it.
                            makeFacebookGraphRequest(mLoginResult);
                        }
                        else
                        {
                            // Logging out of Facebook here means the next tap prompts a fresh
                            // login rather than reusing the token that just failed.
                            logoutFacebook();

                            hideLoading();
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        hideLoading();
                        // The same error handling is repeated in every step: a connectivity check
                        // decides between the generic error and the no-connection message.
                        if (isConnected())
                            showDialog(getString(R.string.generic_error));
                        else
                            showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    private void callRegisterDevice()
    {
        // Depends on callAccessFacebook having stored key_user_token first; this method is only
        // reached from that call's 200 branch.
        String userToken = mPreferenceHelper.getStringPreference("key_user_token");
        String deviceId = Utils.getDeviceID(getActivity());
        // The same fixed device type and the same device id are sent again by callAccessDevice.
        Integer deviceType = 2;

        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.registerDevice(userToken, deviceId, deviceType)
                                                               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<AccessDeviceResponse>>()
                {
                    @Override
                    public void accept(Response<AccessDeviceResponse> response) throws Exception
                    {

                        // Only the status code is checked; the body is not read. Any code other
                        // than 200 ends the chain with the generic error.
                        if (response.code() == 200)
                            callAccessDevice();
                        else
                        {
                            hideLoading();
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        hideLoading();
                        if (isConnected())
                            showDialog(getString(R.string.generic_error));
                        else
                            showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    private void callAccessDevice()
    {
        // Sends the same three values as the registration, and is only reached after
        // callRegisterDevice got a 200.
        String userToken = mPreferenceHelper.getStringPreference("key_user_token");
        String deviceId = Utils.getDeviceID(getActivity());
        Integer deviceType = 2;

        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.accessDevice(userToken, deviceId, deviceType)
                                                               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<AccessDeviceResponse>>()
                {
                    @Override
                    public void accept(Response<AccessDeviceResponse> response) throws Exception
                    {

                        if (response.code() == 200)
                        {
                            // These two tokens are the inputs that callAccessSession reads back
                            // from preferences.
                            mPreferenceHelper.setStringPreference("key_device_token", response.body().getDeviceToken());
                            mPreferenceHelper.setStringPreference("key_device_user_token",
                                                                  response.body().getDeviceUserToken());
                            callAccessSession();
                        }
                        else
                        {
                            hideLoading();
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        hideLoading();
                        if (isConnected())
                            showDialog(getString(R.string.generic_error));
                        else
                            showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    private void callAccessSession()
    {
        String deviceToken = mPreferenceHelper.getStringPreference("key_device_token");
        // This reads the device user token stored by callAccessDevice, not the user token from the
        // Facebook login.
        String deviceUserToken = mPreferenceHelper.getStringPreference("key_device_user_token");
        // This fixed client id is sent unchanged with every session request from this screen.
        String clientId = "IperBimbo Android";

        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.accessSession(deviceToken, deviceUserToken, clientId)
                                                               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<AccessSessionResponse>>()
                {
                    @Override
                    public void accept(Response<AccessSessionResponse> response) throws Exception
                    {
                        if (response.code() == 200)
                        {
                            // The access token, its type and the refresh token are all stored
                            // before the activity's token client is rebuilt on the next line.
                            mPreferenceHelper.setStringPreference("key_access_token", response.body().getAccessToken());
                            mPreferenceHelper.setStringPreference("key_token_type", response.body().getTokenType());
                            mPreferenceHelper.setStringPreference("key_refresh_token", response.body().getRefreshToken());

                            ((BaseActivity) getActivity()).mApisWithToken = RetrofitClientGenerator.getClient(requireContext());
                            // Runs only after the activity's mApisWithToken has been replaced
                            // using the newly stored session tokens, so the user request goes out
                            // on the rebuilt client.
                            callUserDetail();
                        }
                        else
                        {
                            hideLoading();
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        hideLoading();
                        if (isConnected())
                            showDialog(getString(R.string.generic_error));
                        else
                            showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    private void callUserDetail()
    {

        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().getUser()
                                                                         .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<UserDetailResponse>>()
                {
                    @Override
                    public void accept(Response<UserDetailResponse> response) throws Exception
                    {
                        // Hidden first because both branches end the chain, whether by navigating
                        // away or by showing an error.
                        hideLoading();

                        if (response.code() == 200)
                        {
                            UserDetailResponse userDetail = response.body();
                            // A null consent counts as false. Example: email consent null and SMS
                            // consent true gives marketingEmail false, marketingSms true, so
                            // privacyStatus becomes true.
                            Boolean privacyStatus = false;
                            Boolean marketingEmail = userDetail.getIndConsensoInvioEmail() != null &&
                                    userDetail.getIndConsensoInvioEmail();
                            Boolean marketingSms = userDetail.getIndConsensoInvioSMS() != null && userDetail
                                    .getIndConsensoInvioSMS();

                            if (marketingEmail || marketingSms)
                                privacyStatus = true;

                            // Stores the derived consent flag and marks first start as done before
                            // leaving for the main screen.
                            mPreferenceHelper.setBooleanPreference("key_privacy", privacyStatus);
                            mPreferenceHelper.setFirstStart(false);

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back
                            // from MainActivity does not return to this login screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        else
                            showDialog(getString(R.string.generic_error));
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        hideLoading();
                        if (isConnected())
                            showDialog(getString(R.string.generic_error));
                        else
                            showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    private void makeFacebookGraphRequest(LoginResult result)
    {
        // newMeRequest asks for the logged-in user's own profile; the callback runs when
        // executeAsync completes, after this method has already returned.
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequest.GraphJSONObjectCallback()
        {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response)
            {
                // Ends the loading indicator left on by callAccessFacebook's 403 branch.
                hideLoading();

                // The bundle holds only the keys present in the response, so each missing field
                // stays an empty string below.
                Bundle bFacebookData = getFacebookData(object);
                String first_name = "";
                String last_name = "";
                String email = "";

                if (bFacebookData.containsKey("first_name"))
                    first_name = bFacebookData.getString("first_name");

                if (bFacebookData.containsKey("last_name"))
                    last_name = bFacebookData.getString("last_name");

                if (bFacebookData.containsKey("email"))
                    email = bFacebookData.getString("email");

                // All three fields must be non-empty. For example, if the user declined the email
                // permission, email stays "", the else branch runs, Facebook is logged out and an
                // error is shown.
                if (first_name != null && !first_name.isEmpty() && last_name != null && !last_name.isEmpty() && email != null && !email.isEmpty())
                {
                    Intent intent = new Intent(getActivity(), RegisterActivity.class);

                    intent.putExtra("key_preloaded_first_name", first_name);
                    intent.putExtra("key_preloaded_last_name", last_name);
                    intent.putExtra("key_preloaded_email", email);

                    // The same id and token that callAccessFacebook sent are passed on, so
                    // RegisterActivity receives them alongside the prefilled data.
                    String idFacebook = result.getAccessToken().getUserId();
                    String tokenFacebook = result.getAccessToken().getToken();

                    intent.putExtra("key_facebook_id", idFacebook);
                    intent.putExtra("key_facebook_token", tokenFacebook);

                    startActivity(intent);
                }
                else
                {
                    logoutFacebook();
                    showDialog(getString(R.string.errore_recupero_dati_facebook));
                }
            }
        });

        Bundle parameters = new Bundle();
        // These are the fields getFacebookData looks up by name; dropping one here makes the check
        // in onCompleted fail.
        String fields = "id, first_name, last_name, email";
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    private Bundle getFacebookData(JSONObject object)
    {
        Bundle bundle = new Bundle();

        try
        {
            // Each key is copied only if present. If reading one throws, the exception is printed
            // and the bundle is returned with whatever keys were added before that point.
            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));

            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));

            if (object.has("email"))
                bundle.putString("email", object.getString("email"));

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return bundle;
    }

    private void logoutFacebook()
    {
        // Calls logOut only when the SDK holds a current token.
        if (AccessToken.getCurrentAccessToken() != null)
            LoginManager.getInstance().logOut();
    }

    void onLoginClicked()
    {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    void onRegisterClicked()
    {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startActivity(intent);
    }

    void onFacebookClicked()
    {
        // The image acts as the visible trigger: clicking it forwards the click to
        // facebookLoginButton, whose registered callback then handles the result.
        facebookLoginButton.callOnClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // This forwarding is what delivers the login outcome to the FacebookCallback registered in
        // onCreateView.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
