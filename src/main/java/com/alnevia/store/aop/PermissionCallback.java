/*
 * Base permission callback that turns a denial into user feedback. onDenied chooses between a
 * toast and a settings dialog; the dialog is shown on the top activity from ActivityManager. Its
 * message comes from getPermissionHint, which maps each denied permission to a localized group
 * label, drops duplicates and joins the labels into one sentence. The class is abstract and
 * overrides only onDenied of OnPermissionCallback, so callers extend it and pass it to
 * XXPermissions.request, as AopPermissions.checkPermission does.
 */
package com.alnevia.store.aop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.alnevia.store.R;
import com.alnevia.store.manager.ActivityManager;
import com.alnevia.store.ui.dialog.MessageDialog;
import com.alnevia.store.utils.ToastUtils;
import com.alnevia.store.widget.permissions.OnPermissionCallback;
import com.alnevia.store.widget.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Non-permanent denials get only a toast and no dialog.
        if (never) {
            // 如果是被永久拒绝就弹窗引导跳转到应用权限系统设置页面
            showPermissionDialog(permissions);
        } else {
            // Only a denial of exactly one permission that is background location gets its own
            // message. Any other list, including one that mixes background location with other
            // permissions, gets the generic failure text. An empty list also falls to the generic
            // text, because the size check short-circuits before get(0).
            if (permissions.size() == 1 && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permissions.get(0))) {
                ToastUtils.showToast(R.string.common_permission_fail_4);
            } else {
                ToastUtils.showToast(R.string.common_permission_fail_1);
            }
        }
    }

    /**
     * 显示授权对话框
     */
    protected void showPermissionDialog(List<String> permissions) {
        // The top activity is used because onDenied receives no context. If there is no top
        // activity, or it is finishing or destroyed, nothing is shown, since a dialog needs a live
        // activity window.
        Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog is not cancelable, and its confirm listener passes the same denied list to
        // XXPermissions.startPermissionActivity on that activity.
        new MessageDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setMessage(getPermissionHint(activity, permissions))
                .setConfirm(R.string.common_permission_goto)
                .setCancel(null)
                .setCancelable(false)
                .setListener(dialog -> XXPermissions.startPermissionActivity(activity, permissions))
                .show();
    }

    /**
     * Builds the dialog message. Each recognised permission adds its group label once, in order of
     * first appearance, and unrecognised ones add nothing. The labels are then joined with '、' and
     * formatted into common_permission_fail_3. Example: [CAMERA, READ_EXTERNAL_STORAGE,
     * WRITE_EXTERNAL_STORAGE] yields the camera label followed by the storage label once.
     */
    protected String getPermissionHint(Context context, List<String> permissions) {
        // Null or empty input falls back to the generic fail_2 text, the same result as a list
        // with no recognised permission.
        if (permissions == null || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }
        List<String> hints = new ArrayList<>();

        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.MANAGE_EXTERNAL_STORAGE: {
                    String permissionsStr = context.getString(R.string.common_permission_storage);
                    // Every case checks hints before adding, so several permissions of one group,
                    // such as read and write storage, give a single label.
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.CAMERA: {
                    String permissionsStr = context.getString(R.string.common_permission_camera);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.RECORD_AUDIO: {
                    String permissionsStr = context.getString(R.string.common_permission_microphone);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION: {

                    String permissionsStr;
                    // The label is picked from the whole list rather than the current entry, so
                    // every location entry in one call yields the same label: the general location
                    // label if fine or coarse is present, otherwise the background-only label.
                    // Example: [ACCESS_BACKGROUND_LOCATION] alone gives the background label,
                    // while adding ACCESS_COARSE_LOCATION makes it give the general one.
                    if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        permissionsStr = context.getString(R.string.common_permission_location);
                    } else {
                        permissionsStr = context.getString(R.string.common_permission_location_background);
                    }
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.ANSWER_PHONE_CALLS:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.READ_PHONE_NUMBERS:
                case Manifest.permission.ADD_VOICEMAIL: {
                    String permissionsStr = context.getString(R.string.common_permission_phone);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.PROCESS_OUTGOING_CALLS: {

                    String permissionsStr;
                    // From Android 10 (Q), call-log permissions get their own label. Below that
                    // they share the phone label, and the contains check merges them with any
                    // phone permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        permissionsStr = context.getString(R.string.common_permission_call_log);
                    } else {
                        permissionsStr = context.getString(R.string.common_permission_phone);
                    }
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.BODY_SENSORS: {
                    String permissionsStr = context.getString(R.string.common_permission_sensors);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.ACTIVITY_RECOGNITION: {
                    String permissionsStr = context.getString(R.string.common_permission_activity_recognition);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.SEND_SMS: {
                    String permissionsStr = context.getString(R.string.common_permission_sms);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.READ_CONTACTS: {
                    String permissionsStr = context.getString(R.string.common_permission_contacts);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR: {
                    String permissionsStr = context.getString(R.string.common_permission_calendar);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.SYSTEM_ALERT_WINDOW: {
                    String permissionsStr = context.getString(R.string.common_permission_window);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.WRITE_SETTINGS: {
                    String permissionsStr = context.getString(R.string.common_permission_setting);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                case Manifest.permission.REQUEST_INSTALL_PACKAGES: {
                    String permissionsStr = context.getString(R.string.common_permission_install);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }

                // Matched by a literal string rather than a Manifest constant, so only an entry
                // equal to this exact text gets the notification label.
                case "android.permission.NOTIFICATION_SERVICE": {
                    String permissionsStr = context.getString(R.string.common_permission_notification);
                    if (!hints.contains(permissionsStr)) {
                        hints.add(permissionsStr);
                    }
                    break;
                }
            }
        }

        // Reached when every entry was unrecognised, for example a list holding only
        // ACCESS_NETWORK_STATE.
        if (hints.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }
        // A separator goes only between labels, so camera then storage becomes 'camera、storage'.
        StringBuilder permissionsStr = new StringBuilder();
        for (String text : hints) {
            if (permissionsStr.length() == 0) {
                permissionsStr.append(text);
            } else {
                permissionsStr.append("、").append(text);
            }
        }
        // A trailing space is appended to the joined labels before they fill the format argument.
        return context.getString(R.string.common_permission_fail_3, permissionsStr + " ");
    }
}
