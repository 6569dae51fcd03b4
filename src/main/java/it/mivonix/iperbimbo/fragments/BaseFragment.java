/*
 * Shared base for the app's fragments, bundling services and dialogs they reuse. onAttach takes
 * the analytics tracker from the application, and onCreate builds the API client, the preference
 * helper and the progress dialog, and picks up the host activity as the toolbar listener when it
 * implements that interface. canAccessLocation and canAccessCamera walk through the GPS and
 * runtime-permission checks. In each failing case they show a dialog or start a permission request
 * and return false, so callers simply stop and retry later. Subclasses rely on the request codes
 * declared here to match results in their own callbacks.
 */
package it.mivonix.iperbimbo.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.mivonix.iperbimbo.IperBimboApplication;
import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.api.IperBimboApis;
import it.mivonix.iperbimbo.api.RetrofitClientGenerator;
import it.mivonix.iperbimbo.interfaces.ToolbarInteractionListener;
import it.mivonix.iperbimbo.util.PreferenceHelper;
import it.mivonix.iperbimbo.util.Utils;

public class BaseFragment extends SubscriptionsFragment {

    /**
     * Assigned in onAttach from the application, so it is usable only after the fragment is
     * attached.
     */
    public Tracker mTracker;

    /**
     * Request codes that subclasses match in onRequestPermissionsResult and onActivityResult.
     * GPS_SETTINGS comes back from the location settings screen.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 22;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 33;
    public static final int GPS_SETTINGS = 44;
    public IperBimboApis mApiInterface;
    public PreferenceHelper mPreferenceHelper;

    /**
     * Created in onCreate, so showLoading and hideLoading must not be called before that.
     */
    private ProgressDialog progressDialog;

    /**
     * Stays null when the host activity does not implement the interface. The toolbar helpers
     * check for null and then do nothing.
     */
    public ToolbarInteractionListener mToolbarInteractionListener;

    public void setToolbarTitle(String title){
        if(mToolbarInteractionListener!=null)
            mToolbarInteractionListener.setTitle(title);
    }

    public void showToolbarLogo(){
        if(mToolbarInteractionListener!=null)
            mToolbarInteractionListener.showLogo();
    }

    /**
     * Casts the host to MainActivity, or otherwise to BaseActivity. A host that is neither fails
     * with ClassCastException.
     */
    public IperBimboApis getApiClientWithToken(){
        if(getActivity() instanceof MainActivity) {
            return ((MainActivity)getActivity()).getApisWithToken();
        } else {
            return ((BaseActivity)getActivity()).getApisWithToken();
        }
    }

    public void showLoading(){
        progressDialog.show();
    }

    public void hideLoading(){
        progressDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireContext throws if the fragment is not attached, which cannot happen during
        // onCreate.
        mApiInterface = RetrofitClientGenerator.getClient(requireContext());
        mPreferenceHelper = new PreferenceHelper(getActivity());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Caricamento..");

        if(getActivity() instanceof ToolbarInteractionListener)
            mToolbarInteractionListener = (ToolbarInteractionListener) getActivity();
    }

    /**
     * The title is set only when it is non-empty, while the message is always set. The OK button
     * has no listener, so it only closes the dialog.
     */
    public void showDialog(String title,String message){
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        if(title!=null && !title.isEmpty())
            builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK",null);
        builder.create().show();
    }

    /**
     * Unlike the two-argument version, this one also skips an empty message, and the listener runs
     * when OK is pressed.
     */
    public void showDialog(String title,String message, DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        if(title!=null && !title.isEmpty())
            builder.setTitle(title);
        if(message!=null && !message.isEmpty())
            builder.setMessage(message);
        builder.setPositiveButton("OK",listener);
        builder.create().show();
    }

    public void showDialog(String message){
        showDialog(null, message);
    }

    /**
     * The dialog cannot be dismissed by Back or by tapping outside it. The user has to choose
     * between opening the location settings and cancelling.
     */
    public void showGpsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.must_turno_on_gps);
        builder.setPositiveButton(R.string.abilita_gps, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToGpsSettings();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setCancelable(false);
        builder.create().show();
    }

    public void goToGpsSettings(){
        Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
        // Started for a result with GPS_SETTINGS (44), so the return from settings arrives in
        // onActivityResult.
        startActivityForResult(myIntent, GPS_SETTINGS);
    }

    public boolean osVersionIsHigherThan22(){
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 on, the level at which runtime
        // permission prompts exist.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public void askForLocationPermission(int code){
        // Goes through the activity, so the result is delivered to the activity's
        // onRequestPermissionsResult rather than to this fragment's.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                code);
    }

    public void askForCameraPermission(int code){
        // Uses the fragment's own requestPermissions, so the result comes back to this fragment's
        // onRequestPermissionsResult. FragmentAltreCarte depends on this.
        requestPermissions(
                new String[]{android.Manifest.permission.CAMERA},
                code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No handling of its own. Subclasses override this and match the request codes above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showLocationPermissionRationale(){
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.location_permission_rationale);
        builder.setNegativeButton(android.R.string.cancel,null);
        // Pressing the positive button asks for the permission again, using
        // LOCATION_PERMISSION_REQUEST_CODE.
        builder.setPositiveButton("Concedi permesso", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                askForLocationPermission(LOCATION_PERMISSION_REQUEST_CODE);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    public void showCameraPermissionRationale(){
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.camera_permission_rationale);
        builder.setNegativeButton(android.R.string.cancel,null);
        builder.setPositiveButton("Concedi permesso", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    public void goToAppSettings(){

        //si va alle impostazioni dell'applicazione se il permesso è stato negato definitivamente
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package URI that points at this app, so the settings screen opens on this app's
        // detail page.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public void showLocationPermissionPermanentDeniedDialog(){
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.hai_negato_permesso_posizione);
        builder.setNegativeButton(android.R.string.cancel,null);
        builder.setPositiveButton(R.string.go_to_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the denial counter on every resume once location permission is granted, including
        // after the user returns from the app settings.
        if(Utils.isLocationPermissionGranted(getActivity()))
            mPreferenceHelper.setPositionDeniedCounterTo0();
    }

    /**
     * Returns true only when GPS is on and either the device is below API 23 or the permission is
     * granted. GPS is checked first, so no permission prompt appears while GPS is off. Example:
     * with GPS on, API 30, the permission not granted, not permanently denied, and no rationale
     * needed, the method requests the permission and returns false.
     */
    public boolean canAccessLocation(){
        boolean can;

        can = Utils.isGpsEnabled(getActivity());
        if(!can) {
            showGpsDialog();
            return false;
        }

        if (osVersionIsHigherThan22()) {
            can = Utils.isLocationPermissionGranted(getActivity());
            if(can) {
                mPreferenceHelper.setPositionDeniedCounterTo0();
                return true;
            } else {
                can = Utils.isLocationPermissionPermanentDenied(getActivity());
                if(can){
                    showLocationPermissionPermanentDeniedDialog();
                    return false;
                } else {
                    can = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                    if(can) {
                        showLocationPermissionRationale();
                        return false;
                    } else {
                        can = Utils.isLocationPermissionGranted(getActivity());
                        if(!can){
                            askForLocationPermission(LOCATION_PERMISSION_REQUEST_CODE);
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    public boolean canAccessCamera(){
        // Starts as true, so devices below API 23 return true without any check.
        boolean can = true;

        if (osVersionIsHigherThan22()) {
            can = Utils.isCameraPermissionGranted(getActivity());
            if(can) {
                return true;
            } else {
                // There is no permanent-denial branch here. When no rationale is needed, the
                // method requests the permission and returns false, because can is false at that
                // point.
                can = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                if(can) {
                    showCameraPermissionRationale();
                    return false;
                } else {
                    if(!Utils.isCameraPermissionGranted(getActivity())){
                        askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
                    }
                }
            }
        }

        return can;
    }

    public void hideKeyboard(){
        // Hiding the keyboard needs the window token of the focused view, so nothing happens when
        // no view has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isConnected()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means the device has no connection at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends a screen-view hit for the given screen name. Any exception, including a null tracker
     * before onAttach, is printed and swallowed, so analytics never breaks the screen.
     */
    public void setTag(String screen){
        try {
            mTracker.setScreenName(screen);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The application object is cast to IperBimboApplication to read its shared default
        // tracker.
        IperBimboApplication application = (IperBimboApplication)getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }
}
