package com.alnevia.store.widget.permissions;

import java.util.List;

/**
 * 权限请求结果回调
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether one of them was denied for good (the system will not ask again)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
