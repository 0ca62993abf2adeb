package com.alnevia.store.utils

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKV 工具封装类
 * 支持存储的类型包括：byte[]、int、long、float、double、boolean、以及字符串，set {string}
 */
object MmKvUtils {
    /**
     * 初始化 配置根路径以及常用配置以及ID配置
     */
    fun init(application: Application) {
        // MMKV.initialize must run before any instance is opened; both defaultMMKV here and
        // mmkvWithID in MmKvUserUtils.init depend on it, so this call stays first.
        val rootPath = MMKV.initialize(application)
        println("mmkv root: $rootPath")
        // The !! turns a null default instance into a NullPointerException at startup instead of a
        // later failure on first use.
        kv = MMKV.defaultMMKV()!!
        // MmKvUserUtils is set up from here rather than separately, so its kv is ready only after
        // this init has run.
        MmKvUserUtils.init()
    }

    /**
     * Accessing kv before init throws UninitializedPropertyAccessException; every method in this
     * object reads it.
     */
    lateinit var kv: MMKV

    /**
     * 存储
     * @param key String
     * @param value 值
     */
    fun setData(key: String?, value: String?) {
        kv.encode(key, value)
    }

    /**
     * Returns the encode result so callers can detect a failed Parcelable write; the other setters
     * drop it.
     */
    fun setData(key: String?, value: Parcelable?): Boolean {
        return kv.encode(key, value)
    }

    /**
     * 存储
     * @param key String
     * @param value 值
     */
    fun setData(key: String?, value: Boolean?) {
        // A null Boolean writes nothing, so the old value under this key is kept rather than
        // cleared; use removeData to clear it.
        value?.let {
            kv.encode(key, it)
        }
    }

    /**
     * 存储
     * @param key String
     * @param value 值
     */
    fun setData(key: String?, value: Long?) {
        // Same as the Boolean overload: null leaves any stored Long untouched.
        value?.let {
            kv.encode(key, it)
        }
    }

    /**
     * 移除数据
     * @param key String
     */
    fun removeData(key: String?) {
        kv.remove(key)
    }

    /**
     * 移除数据
     * @param key String
     */
    fun removeValueForKey(key: String?) {
        kv.removeValueForKey(key)
    }

    /**
     * 移除数据
     * @param arr Array<String>
     */
    fun removeData(arr: Array<String>?) {
        kv.removeValuesForKeys(arr)
    }

    /**
     * 清理所有数据
     */
    fun clearAll() {
        kv.clearAll()
    }


    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return String 值
     */
    fun getString(key: String?, defaultValue: String?): String? {
        return kv.getString(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param tClass 类型
     * @return T 对象
     */
    fun <T : Parcelable> getData(key: String?, tClass: Class<T>?): T? {
        // Typed lookup: the result is cast to T, unlike getParcelableObject which returns plain
        // Parcelable.
        return kv.decodeParcelable(key, tClass)
    }

    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return Boolean 值
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return Int 值
     */
    fun getInt(key: String?, defaultValue: Int): Int {
        return kv.decodeInt(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return Long 值
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        return kv.decodeLong(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return Double值
     */
    fun getDouble(key: String?, defaultValue: Double): Double {
        return kv.decodeDouble(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return Float值
     */
    fun getFloat(key: String?, defaultValue: Float): Float {
        return kv.decodeFloat(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return ByteArray byte数组
     */
    fun getBytes(key: String?, defaultValue: ByteArray?): ByteArray? {
        return kv.decodeBytes(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param defaultValue 默认值
     * @return Set<String> 值
     */
    fun getSet(key: String?, defaultValue: Set<String>?): Set<String>? {
        return kv.decodeStringSet(key, defaultValue)
    }

    /**
     * 获取数据
     * @param key String key
     * @param tClass 类型
     * @return Parcelable 对象
     */
    fun <T : Parcelable> getParcelableObject(key: String?, tClass: Class<Parcelable>?): Parcelable? {
        // T is not used; tClass is Class<Parcelable>, so the result must be cast by the caller.
        return kv.decodeParcelable(key, tClass)
    }

    /**
     * 获取数据
     * @param key String key
     * @return String 值
     */
    fun getString(key: String?): String? {
        // A missing key reads back as an empty string here, not null, so callers cannot tell
        // "absent" from "stored empty" through this overload.
        return getString(key, "")
    }

    /**
     * 获取数据
     * @param key String key
     * @return Boolean 值
     */
    fun getBoolean(key: String?): Boolean {
        // Missing keys give false, 0, 0L, 0.0 or 0f in the numeric overloads below, which likewise
        // hide absence from stored zero values.
        return getBoolean(key, false)
    }

    /**
     * 获取数据
     * @param key String key
     * @return Int 值
     */
    fun getInt(key: String?): Int {
        return getInt(key, 0)
    }

    /**
     * 获取数据
     * @param key String key
     * @return Long 值
     */
    fun getLong(key: String?): Long {
        return getLong(key, 0L)
    }

    /**
     * 获取数据
     * @param key String key
     * @return Double值
     */
    fun getDouble(key: String?): Double {
        return getDouble(key, 0.0)
    }

    /**
     * 获取数据
     * @param key String key
     * @return Float值
     */
    fun getFloat(key: String?): Float {
        return getFloat(key, 0f)
    }

    /**
     * 获取数据
     * @param key String key
     * @return ByteArray byte数组
     */
    fun getBytes(key: String?): ByteArray? {
        // Missing bytes and sets come back as null, unlike strings.
        return getBytes(key, null)
    }

    /**
     * 获取数据
     * @param key String key
     * @return Set<String> 值
     */
    fun getSet(key: String?): Set<String>? {
        return getSet(key, null)
    }

    /**
     * 获取数据
     * @param key String key
     * @return Parcelable 对象
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Parcelable> getParcelableObject(key: String?): Parcelable? {
        // The class comes from the type argument, so MMKV knows what to decode.
        return getParcelableObject<T>(key, T::class.java as Class<Parcelable>)
    }

}
