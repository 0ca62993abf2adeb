/*
 * Thin entry points for runtime permissions: checkPermission hands an activity and a permission
 * array to the XXPermissions builder along with a PermissionCallback, and showPermissionDialog
 * builds a warning MessageDialog whose confirm listener passes the list to
 * XXPermissions.startPermissionActivity.
 */
package com.alnevia.store.aop;

import android.app.Activity;
import android.content.Context;

import com.alnevia.store.R;
import com.alnevia.store.ui.dialog.MessageDialog;
import com.alnevia.store.widget.permissions.XXPermissions;

import java.util.List;

/**
 *
 * desc   : 检查权限切面
 */
public class AopPermissions {

    /**
     * Activity 申请某个权限
     */
    public static void checkPermission(Activity activity, String[] permissions, PermissionCallback permissionCallback) {

        // Builder chain runs with, then permission, then request; any denial is handled by the
        // PermissionCallback passed in.
        XXPermissions.with(activity)
                .permission(permissions)
                .request(permissionCallback);
    }

    /**
     * 显示去授权弹窗
     */
    public static void showPermissionDialog(Context context, String message, List<String> permissions) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitle(R.string.dialog_common_title_warn);
        builder.setConfirm( R.string.common_btn_allow_permission);
        builder.setMessage(message);
        builder.setListener(dialog -> XXPermissions.startPermissionActivity(context, permissions));
        builder.show();
    }
}
