/*
 * Checks and requests runtime permissions for one activity. with creates a request, permission
 * collects names, and request either reports at once when all are granted or adds a headless
 * PermissionFragment to a FragmentActivity. The fragment asks the system on its first resume and
 * leaves all-files access out of the system request. It then re-checks every collected permission,
 * removes itself and splits the result between onGranted and onDenied. startPermissionActivity
 * opens the settings page where the user can grant what was denied, including all-files access on
 * Android 11 and later.
 */
package com.alnevia.store.widget.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态权限请求：已授予的直接回调，其余通过一个不可见的 Fragment 向系统申请
 */
public final class XXPermissions {

    private static final String MANAGE_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static boolean sDebugMode;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public XXPermissions permission(String... permissions) {
        // Names add up across calls, and duplicates are kept.
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        // All-files access is a special permission granted on its settings page from Android 11.
        if (MANAGE_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Asked for the volume of the app's own files.
            java.io.File dir = context.getExternalFilesDir(null);
            return dir != null ? Environment.isExternalStorageManager(dir) : Environment.isExternalStorageManager();
        }
        // Every other permission uses the normal runtime check.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isGranted(mActivity, permission)) {
                denied.add(permission);
            }
        }
        // Nothing is missing: the callback gets a copy of every requested name with all set to
        // true, and no fragment is added.
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        // Only a FragmentActivity can host the fragment. Any other activity gets
        // IllegalArgumentException here, after the all-granted case has been handled.
        if (!(mActivity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity");
        }
        // The fragment receives the full list, not only the missing names, so its result re-checks
        // and reports every requested permission. Allowing state loss lets the fragment be added
        // even after the activity has saved its state.
        PermissionFragment fragment = new PermissionFragment(mPermissions, callback);
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    /**
     * 跳转到应用的权限设置页
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent;
        // All-files access has its own settings page from Android 11. Any other list, or an older
        // system, opens the app's details page.
        if (permissions != null && permissions.contains(MANAGE_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Starting from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks the system for the permissions not yet granted and reports the outcome once. */
    public static final class PermissionFragment extends Fragment {

        static final String TAG = "XXPermissions";
        private static final int REQUEST_CODE = 1024;
        private final List<String> mPermissions;
        private final OnPermissionCallback mCallback;
        private boolean mRequested;

        /**
         * Used when the system recreates the fragment. Such an instance has no callback, so it
         * removes itself on resume without asking.
         */
        public PermissionFragment() {
            this(new ArrayList<>(), null);
        }

        PermissionFragment(List<String> permissions, OnPermissionCallback callback) {
            mPermissions = permissions;
            mCallback = callback;
        }

        @Override
        public void onResume() {
            super.onResume();
            // onResume runs again after the system dialog closes. The flag limits the request to
            // the first resume.
            if (mRequested) {
                return;
            }
            mRequested = true;
            if (mCallback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> ask = new ArrayList<>(mPermissions);
            // All-files access is not asked through the system dialog. It is left out here and
            // judged only by its current state in the result.
            ask.remove(MANAGE_STORAGE);
            requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results for another request code, or for an instance with no callback, are ignored.
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            Activity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : mPermissions) {
                // grantResults is not read. Each permission is checked again, which also covers
                // all-files access left out of the request.
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // A denied permission with no rationale to show counts as denied for good.
                    // All-files access is excluded from this test.
                    never |= !MANAGE_STORAGE.equals(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            // The fragment is removed before the callbacks run. When some permissions are granted
            // and some denied, both callbacks fire, onGranted first with all set to false.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                mCallback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                mCallback.onDenied(denied, never);
            }
        }
    }
}
