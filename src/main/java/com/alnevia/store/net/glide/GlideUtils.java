package com.alnevia.store.net.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alnevia.store.R;
import com.alnevia.store.app.App;

import java.io.ByteArrayOutputStream;

/**
 * Static image helpers. Each load is tied to the lifecycle of the context passed to Glide.with.
 */
public class GlideUtils {

    /**
     * Used by getBitmapByUrl and called only when a load succeeds.
     */
    public interface OnBitmapOverListener{
        void getBitmap(Bitmap bitmap);
    }


    //----------------------------加载图片--------------------------------
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, true);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        loadImage(context, resId, imageView, true);
    }

    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        loadImage(context, uri, imageView, true);
    }

    /**
     * 加载图片返回drawable
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImageDrawable(final Context context, String url, final View imageView) {
        // Sets the result as the background, so any View works. A failed load leaves the
        // background unchanged.
        url = getSafeUrl(url);
        Glide.with(context)
                .load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource,
                                        Transition<? super Drawable> transition) {
                imageView.setBackgroundDrawable(resource);
            }
        });
    }


    /**
     * the image default placeholder
     *
     * @param context   current context
     * @param url       the image url
     * @param imageView the image view
     * @param isCache   if cache (Memory cache and disk cache) 是否缓存（内存和硬盘缓存）
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean isCache) {
        loadImage(context, url, imageView, isCache, R.drawable.image_loading_bg, R.drawable.image_error_bg);
    }

    /**
     * the image specify placeholder
     *
     * @param context        current context
     * @param url            the image url
     * @param imageView      the image view
     * @param isCache        if cache (Memory cache and disk cache)   是否缓存（内存和硬盘缓存）
     * @param placeHolderRes the image for before loaded
     * @param errorRes       the image for error
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean isCache, int placeHolderRes, int errorRes) {
        // Backslashes in the url become forward slashes before loading.
        url = getSafeUrl(url);
        RequestOptions requestOptions;
        // With isCache false, both the memory and the disk cache are skipped, so every call loads
        // from the source again.
        if (isCache) {
            requestOptions = new RequestOptions()
                    .placeholder(placeHolderRes)
                    .error(errorRes);
        } else {
            requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(placeHolderRes)
                    .error(errorRes);
        }

        // First shows a copy at 45% of the target size while the full image loads. A 200x200 view
        // gets a 90x90 thumbnail.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.45f)
                .into(imageView);
    }

    /**
     * the image specify placeholder
     *
     * @param context        current context
     * @param resId          the image resource id
     * @param imageView      the image view
     * @param isCache        if cache (Memory cache and disk cache)   是否缓存（内存和硬盘缓存）
     */
    public static void loadImage(Context context, int resId, ImageView imageView, boolean isCache) {
        loadImage(context, resId, imageView, isCache, R.drawable.image_loading_bg, R.drawable.image_error_bg);
    }

    /**
     * the image specify placeholder
     *
     * @param context        current context
     * @param resId          the image resource id
     * @param imageView      the image view
     * @param isCache        if cache (Memory cache and disk cache)   是否缓存（内存和硬盘缓存）
     * @param placeHolderRes the image for before loaded
     * @param errorRes       the image for error
     */
    public static void loadImage(Context context, int resId, ImageView imageView, boolean isCache, int placeHolderRes, int errorRes) {
        RequestOptions requestOptions;
        if (isCache) {
            requestOptions = new RequestOptions()
                    .placeholder(placeHolderRes)
                    .error(errorRes);
        } else {
            requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(placeHolderRes)
                    .error(errorRes);
        }

        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .thumbnail(0.45f)
                .into(imageView);
    }

    /**
     * the image specify placeholder
     *
     * @param context        current context
     * @param uri            the image url
     * @param imageView      the image view
     * @param isCache        if cache (Memory cache and disk cache)   是否缓存（内存和硬盘缓存）
     */
    public static void loadImage(Context context, Uri uri, ImageView imageView, boolean isCache) {
        // No placeholder or error image is set here, so only the defaults from GlideConfig apply.
        RequestOptions requestOptions;
        if(isCache) {
            requestOptions = new RequestOptions();
        }else{
            requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .thumbnail(0.45f)
                .into(imageView);
    }

    /**
     * 加载缩略图
     *
     * @param context
     * @param bitmap
     * @param imageView
     */
    public static void loadImage(Context context, Bitmap bitmap, ImageView imageView) {
        //第一步：转为字节数组
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The bitmap is encoded on the
        // calling thread and then decoded again by Glide.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(context).load(bytes).thumbnail(0.45f).into(imageView);
    }

    //----------------------------圈图--------------------------------

    /**
     * Display the circle logo
     *
     * @param context   the currnet context
     * @param url       the image url
     * @param imageView the image view
     * @param isCache   if is cache th image
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, boolean isCache) {
        // The same icon is used both while loading and on error.
        loadCircleImage(context, url, imageView, isCache, R.mipmap.icon_default, R.mipmap.icon_default);
    }

    /**
     * Display the circle logo
     *
     * @param context   the currnet context
     * @param url       the image url
     * @param imageView the image view
     * @param isCache   if is cache th image
     * @param placeHolderRes the image for before loaded
     * @param errRes    the image for error
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, boolean isCache, int placeHolderRes, int errRes) {
        url = getSafeUrl(url);
        RequestOptions options = new RequestOptions();
        // These calls change options in place, so their return values need not be kept.
        options.skipMemoryCache(!isCache).diskCacheStrategy(isCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE).circleCrop();
        options.placeholder(placeHolderRes).error(errRes);

        Glide.with(context).load(url).error(R.drawable.user_icon_def).apply(options).into(imageView);
    }

    //----------------------------圆角图--------------------------------

    /**
     * 显示圆角图片
     */
    public static void loadCornersImage4(Context context, String url, ImageView imageView) {
        loadCornersImage(context, url, imageView, 4);
    }

    /**
     * 显示圆角图片
     */
    public static void loadCornersImage8(Context context, String url, ImageView imageView) {
        loadCornersImage(context, url, imageView, 8);
    }

    /**
     * @param context
     * @param url
     * @param imageView
     * @param radius    corner radius in dp
     */
    public static void loadCornersImage(Context context, String url, ImageView imageView, int radius) {
        // Converts the radius from dp to pixels with the display density, and the cast truncates.
        // For example, 8 dp at density 2.0 gives 16 px, and 4 dp at 1.3 gives 5 px. Unlike
        // loadImage, the url is not passed through getSafeUrl.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radius,
                App.application.getResources().getDisplayMetrics())));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * @param context
     * @param url
     * @param imageView
     * @param radius    corner radius in dp
     */
    public static void loadCornersImage(Context context, String url, ImageView imageView, int radius, int placeHolderRes, int errorRes) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radius,
                App.application.getResources().getDisplayMetrics())));
        options.placeholder(placeHolderRes).error(errorRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    //----------------------------圆角图--------------------------------
    public static void loadCircleCropTransformImage(Context context, String resource, ImageView imageView) {
        resource = getSafeUrl(resource);
        // The radius of 30 is in pixels and is not converted from dp, so the corners look smaller
        // on denser screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(context).load(resource).apply(options).into(imageView);
    }

    public static void loadCircleCropTransformImage(Context context, int resource, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(context).load(resource).apply(options).into(imageView);
    }

    //----------------------------图工具--------------------------------

    /**
     * Waits for the load, so it is called off the main thread; a load that fails gives null.
     */
    public static Bitmap getBitmapByUri(Context context, Uri uri) {
        try {
            return Glide.with(context).asBitmap().load(uri).submit().get();
        } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
            return null;
        }
    }

    /**
     * @param context         the currnet context
     * @param url             the image url
     * @param onBitmapOverListener callback interface
     */
    public static void getBitmapByUrl(Context context, String url, final OnBitmapOverListener onBitmapOverListener) {
        url = getSafeUrl(url);
        // A SimpleTarget has no view size, so Glide loads the bitmap at its original size.
        // Failures never reach the listener.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (onBitmapOverListener != null) {
                    onBitmapOverListener.getBitmap(resource);
                }
            }
        });
    }


    /**
     * Replaces every backslash with "/", so "img\a.png" becomes "img/a.png". A null or empty url
     * comes back unchanged.
     */
    public static String getSafeUrl(String url) {

        if (!TextUtils.isEmpty(url) && url.contains("\\")) {
            url = url.replaceAll("\\\\", "/");
        }

        return url;

    }

}
