/*
 * Launches the PictureSelector library for camera capture, gallery picks and cropped picks, each
 * request using Glide as image engine with compression on. getInstance stores the calling Activity
 * in a static field, and each launch method builds its request on that Activity. Callers should
 * therefore fetch the instance with their current Activity before opening the picker. Results
 * arrive through the OnResultCallbackListener passed in, not through this class.
 */
package com.alnevia.store.manager;

import android.app.Activity;
import android.graphics.Color;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * 描述 ${图片选择器}
 */

public class PictureSelectorManager {

    private static PictureSelectorManager instance;
    /**
     * Static, so the last Activity given to getInstance stays referenced here until another one
     * replaces it.
     */
    private static Activity mContext;
    //选择图片最大的约束
    private int maxLength = 9;


    public static PictureSelectorManager getInstance(Activity context) {
        // A new instance is made whenever a different Activity arrives, so settings such as
        // maxLength start fresh for each Activity.
        if (instance == null || mContext == null || mContext != context) {
            mContext = context;
            instance = new PictureSelectorManager();
        }
        return instance;
    }


    //仅打开照相
    public void openCamera(OnResultCallbackListener listener) {
        // Camera only, images only; the captured photo is compressed, with 60 as the minimum
        // compress size and 20 as the cut-out quality.
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isAutoScalePreviewImage(true)
                .cutOutQuality(20)
                .minimumCompressSize(60)
                .isCompress(true)
                .forResult(listener);
    }

    //仅打开图库
    public void openPhoto(List<LocalMedia> selectionData, OnResultCallbackListener listener) {
        // Gallery without the camera entry or GIFs; selectionData marks items already chosen, and
        // once maxLength (9) items are picked the rest are masked.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .isGif(false)
                .isCompress(true)
                .compressQuality(20)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(selectionData)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxLength)
                .forResult(listener);
    }

    //仅打开图库
    public void openPhoto(int maxNumber, List<LocalMedia> selectionData, OnResultCallbackListener listener) {
        // Same as the two-argument openPhoto, but the limit comes from maxNumber instead of the
        // default 9.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .isGif(false)
                .isCompress(true)
                .compressQuality(20)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(selectionData)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxNumber)
                .forResult(listener);
    }

    //打开图库和照相
    public void openPhotoCamera(List<LocalMedia> selectionData, OnResultCallbackListener listener) {
        // Gallery that also offers the camera; otherwise the same images-only, no-GIF, compressed
        // pick with a limit of 9.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .isGif(false)
                .isCompress(true)
                .compressQuality(20)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(selectionData)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxLength)
                .forResult(listener);
    }

    //打开图库和照相
    public void openPhotoCamera(int maxNumber, List<LocalMedia> selectionData, OnResultCallbackListener listener) {
        // Camera-enabled gallery with the caller's maxNumber as the limit.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .isGif(false)
                .isCompress(true)
                .compressQuality(20)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(selectionData)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxNumber)
                .forResult(listener);
    }


    /**
     * 裁剪图片
     */
    public void cropPhoto(OnResultCallbackListener<LocalMedia> listener, Boolean chooseMode, Boolean isSingle, Boolean isCrop, Boolean isPreviewImage) {
        // chooseMode true allows multiple picks and false a single one. isCrop switches cropping,
        // free-style dragging, the crop frame, shutter sound and preview auto-scale together.
        // isSingle returns right after a single pick, and camera output and compressed files go to
        // the Activity's external files directory.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(true)
                .minSelectNum(1)
                .selectionMode(chooseMode ? PictureConfig.MULTIPLE : PictureConfig.SINGLE) // 2 多选，1 单选
                .isCamera(true)
                .isAndroidQTransform(true)
                //裁切相关参数
                .isEnableCrop(isCrop)//是否裁剪
                .freeStyleCropEnabled(isCrop)//图片裁剪是否可拖动
                .freeStyleCropMode(1)
                .showCropFrame(isCrop)//是否显示裁剪框
                .isOpenClickSound(isCrop)//拍照是否有快门声
                .isAutoScalePreviewImage(isCrop)//预览图片是否自动缩放
                .setOutputCameraPath(mContext.getExternalFilesDir(null).toString())  // 自定义拍照保存路径
                .compressSavePath(mContext.getExternalFilesDir(null).toString())
                .isCompress(true)
                .cutOutQuality(40)

                .setCropDimmedColor(Color.parseColor("#80000000"))         //设置裁剪背景色值

                .minimumCompressSize(60)//小于60K不压缩
                .compressQuality(40)
                .isPreviewImage(isPreviewImage)

                .isSingleDirectReturn(isSingle)//单选时选中后直接返回

                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())//设置页面动画效果
                .forResult(listener);
    }

    //清除缓存
    public void clearCache() {
        //根据类型清理缓存文件
        PictureCacheManager.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        //全部清理缓存文件
        PictureCacheManager.deleteAllCacheDirFile(mContext);
    }


}
