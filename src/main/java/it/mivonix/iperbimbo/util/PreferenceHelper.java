/*
 * Wraps the app's default SharedPreferences with the key names and typed getters and setters.
 * Every write uses apply(), which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a write sees the new value. Several entries have their own
 * defaults. The first-start flag defaults to true, the pending gioco to -1, and the
 * position-denied counter to 0. The memo-payback timestamp forms a 24-hour throttle.
 * updateMemoPaybackDate stamps the current time, shouldCallMemoPayback compares against it, and
 * resetMemoPaybackDate clears it to 0.
 */
package it.mivonix.iperbimbo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PreferenceHelper {
    //room for storing / retrieving preferences
    public static final String KEY_DEVICE_TOKEN = "key_device_token";
    public static final String KEY_DEVICE_USER_TOKEN = "key_device_user_token";

    public static final String KEY_USER_TOKEN = "key_user_token";
    public static final String KEY_ACCESS_TOKEN = "key_access_token";
    public static final String KEY_REFRESH_TOKEN = "key_refresh_token";
    public static final String KEY_TOKEN_TYPE = "key_token_type";

    public static final String KEY_FIRST_START = "key_first_start";
    public static final String KEY_PENDING_GIOCO = "key_pending_gioco";

    public static final String KEY_PRIVACY_FLAG = "key_privacy";

    /**
     * Private, so this counter is changed only through the increase and reset methods below.
     */
    private static final String KEY_POSITION_DENIED_COUNTER = "key_position_denied_counter";
    //used to track the moment the last memo and payback has been taken
    public static final String KEY_MEMO_PAYBACK = "key_memo_payback";

    private final SharedPreferences mPreferences;

    public PreferenceHelper(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setStringPreference(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getStringPreference(String key) {

        // Returns null when the key was never written, so callers can detect absence.
        return mPreferences.getString(key, null);
    }


    public void setBooleanPreference(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public Boolean getBooleanPreference(String key) {
        // Returns false both for a stored false and for a key never written.
        return mPreferences.getBoolean(key, false);
    }

    public boolean isFirstStart() {
        // Reads true until setFirstStart(false) is stored.
        return mPreferences.getBoolean(KEY_FIRST_START, true);
    }

    public void setFirstStart(boolean firstStart) {
        mPreferences.edit().putBoolean(KEY_FIRST_START, firstStart).apply();
    }

    public int getPendingGiocoToShow() {
        // Returns -1 when nothing has been stored.
        return mPreferences.getInt(KEY_PENDING_GIOCO, -1);
    }

    public void setPendingGiocoToShow(int pendingGioco) {
        mPreferences.edit().putInt(KEY_PENDING_GIOCO, pendingGioco).apply();
    }

    public int getPositionDeniedCounter() {
        return mPreferences.getInt(KEY_POSITION_DENIED_COUNTER, 0);
    }

    public void increasePositionDeniedCounter() {
        // Read, then write back plus one; a stored 2 becomes 3.
        int current = getPositionDeniedCounter();
        current++;
        mPreferences.edit().putInt(KEY_POSITION_DENIED_COUNTER, current).apply();
    }

    public void setPositionDeniedCounterTo0() {
        mPreferences.edit().putInt(KEY_POSITION_DENIED_COUNTER, 0).apply();
    }


    public Boolean getPrivacyFlag() {
        // Returns false until something stores true under KEY_PRIVACY_FLAG.
        return mPreferences.getBoolean(KEY_PRIVACY_FLAG, false);
    }

    public Boolean shouldCallMemoPayback(){
        Date currentDate = new Date ();
        // 0 means never stamped or reset, and that case always allows the call.
        long milliseconds = mPreferences.getLong(KEY_MEMO_PAYBACK, 0);

        Boolean res = true;

        if(milliseconds == 0){
            res = true;
        }else{
            long oneDay = TimeUnit.HOURS.toMillis(24); //1 day = 24 hours

            // oneDay is 86,400,000 ms. With a stamp at 1,000,000, a current time of 87,400,000
            // gives exactly oneDay, which is not less, so the call is allowed. If the clock has
            // moved back, the difference is negative and the call is refused.
            long milliseconds2 = currentDate.getTime() - milliseconds;

            if(milliseconds2  < oneDay){ //if current and stored are within 24 hours
                res = false; //don't make the call
            }else{
                res = true; //make the call (more than 24 hours)
            }
        }

        return res;
    }

    public void updateMemoPaybackDate(){
        Date currentDate = new Date ();
        long milliseconds = currentDate.getTime();
        // Stamps the current epoch milliseconds, which starts a new 24-hour window for
        // shouldCallMemoPayback.
        mPreferences.edit().putLong(KEY_MEMO_PAYBACK, milliseconds).apply();
    }

    public void resetMemoPaybackDate(){
        mPreferences.edit().putLong(KEY_MEMO_PAYBACK, 0).apply();
    }
}
