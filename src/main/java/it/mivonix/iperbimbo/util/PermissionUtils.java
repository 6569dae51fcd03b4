/*
 * Checks whether the app holds storage and camera permissions. From API 23, the first level above
 * LOLLIPOP_MR1 (22), these are granted at runtime. On those versions the canAccess methods consult
 * ActivityCompat.checkSelfPermission. On older versions they return true, because manifest
 * permissions are granted at install.
 */
package it.mivonix.iperbimbo.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {
    public static boolean canAccessStorage(Context context) {
        if (osVersionIsHigherThan22()) {
            if (isStoragePermissionGranted(context)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static boolean isStoragePermissionGranted(Context context) {
        // Only WRITE_EXTERNAL_STORAGE is checked; read access is not queried separately.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canAccessCamera(Context context) {
        if (osVersionIsHigherThan22()) {
            if (isCameraPermissionGranted(context)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static boolean isCameraPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean osVersionIsHigherThan22() {
        // SDK_INT greater than 22 means API 23 or later.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
