package com.quexin.pickmedialib.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission helper of com.quexin.pickmedialib, which no registry serves. When
 * every permission is granted it calls onGranted; otherwise it asks the system for the missing ones
 * and calls onDenied.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static void request(Context context, String reason, Callback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
        }
        callback.onDenied();
    }
}
