/*
 * Named permission arrays, one per feature, for passing to the permission request code. The
 * image-selection and identity sets hold the same two permissions, storage management and camera,
 * while the camera, storage and install sets each hold one.
 */
package com.alnevia.store.aop;

import android.Manifest;

public class PermissionsCompose {
    /**
     * 选择图片
     */
    public static final String[] COMPOSE_SELECT_IMAGE = new String[]{
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * 访问相机
     */
    public static final String[] COMPOSE_CAMERA = new String[]{Manifest.permission.CAMERA};

    /**
     * 读写本地存储
     */
    public static final String[] COMPOSE_STORAGE = new String[]{
            Manifest.permission.MANAGE_EXTERNAL_STORAGE};

    /**
     * 安装APP
     */
    public static final String[] COMPOSE_INSTALL = new String[]{
            Manifest.permission.REQUEST_INSTALL_PACKAGES};

    /**
     * APP自身身份认证
     */
    public static final String[] COMPOSE_IDENTIFY = new String[]{
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
}
