/*
 * Configures the app-wide Glide instance with a size-capped disk cache in a "glide" folder under
 * the app cache directory. Memory and bitmap caches are set 20% larger than Glide's computed
 * defaults. One drawable serves as both placeholder and error image, and URL images load through
 * an OkHttp-backed loader.
 */
package com.alnevia.store.net.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.alnevia.store.R;
import com.alnevia.store.net.BaseHttpClient;

import java.io.File;
import java.io.InputStream;

@GlideModule
public final class GlideConfig extends AppGlideModule {

    /**
     * 500 MiB, that is 524,288,000 bytes; the int product stays well below Integer.MAX_VALUE.
     */
    private static final int IMAGE_DISK_CACHE_MAX_SIZE = 500 * 1024 * 1024;

    @Override
    public void applyOptions(final Context context, final GlideBuilder builder) {
        final File cacheDir = new File(context.getCacheDir(), "glide");
        // A plain file already sitting at this path would stop mkdirs from creating the directory,
        // so it is deleted first.
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(cacheDir, IMAGE_DISK_CACHE_MAX_SIZE));
        //内存配置
        final MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        final int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        final int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        //设置自定义缓存大小
        final int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        final int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
        //设置默认图
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.drawable.image_loading_bg)
                        .error(R.drawable.image_loading_bg));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also scanning the manifest for older-style modules,
        // which leaves this annotated module as the only source of configuration.
        return false;
    }

    @Override
    public void registerComponents(@NonNull final Context context,
                                   @NonNull final Glide glide,
                                   @NonNull final Registry registry) {
        // Replaces Glide's built-in network loader for GlideUrl, so image downloads go through the
        // OkHttpClient built by BaseHttpClient.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpLoader.Factory(BaseHttpClient.Companion.initOkHttpClient()));
    }
}
