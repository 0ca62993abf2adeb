package com.alnevia.store.aop;

/**
 * Preset permission sets for AopPermissions.checkPermission. COMPOSE_SELECT_IMAGE and
 * COMPOSE_IDENTIFY hold the same two permissions, so their denial messages are identical.
 */
public class PermissionsCompose {
    /**
     * 选择图片
     */
    public static final String[] COMPOSE_SELECT_IMAGE = new String[]{
            "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * 访问相机
     */
    public static final String[] COMPOSE_CAMERA = new String[]{"android.permission.CAMERA"};

    /**
     * 读写本地存储
     */
    public static final String[] COMPOSE_STORAGE = new String[]{
            "android.permission.MANAGE_EXTERNAL_STORAGE"};

    /**
     * 安装APP
     */
    public static final String[] COMPOSE_INSTALL = new String[]{
            "android.permission.REQUEST_INSTALL_PACKAGES"};

    /**
     * APP自身身份认证
     */
    public static final String[] COMPOSE_IDENTIFY = new String[]{
            "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
}
