package com.alnevia.store.other;

/**
 * Intent 参数名
 */
public final class IntentKey {

    /** 网页地址 */
    public static final String EXTRA_URL = "extra_url";
}
