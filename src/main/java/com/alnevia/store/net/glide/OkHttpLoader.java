/*
 * Holds a factory that passes the given OkHttpClient to Glide's OkHttp URL loader factory, adding
 * nothing of its own.
 */
package com.alnevia.store.net.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import okhttp3.OkHttpClient;

/**
 * Glide 的网络加载走应用的 OkHttpClient（Glide 的 OkHttp 集成）
 */
public final class OkHttpLoader {

    public static class Factory extends OkHttpUrlLoader.Factory {

        public Factory(OkHttpClient client) {
            super(client);
        }
    }
}
