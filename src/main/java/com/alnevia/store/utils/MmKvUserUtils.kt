package com.alnevia.store.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKV 工具封装类
 * 支持存储的类型包括：byte[]、int、long、float、double、boolean、以及字符串，set {string}
 */
object MmKvUserUtils {

    /**
     * 初始化 寄存器ID
     */
    fun init() {
        // Opens a separate store under ID "UserInfo", kept apart from the default instance so
        // clearAll here wipes only user data. Must run after MMKV.initialize, which MmKvUtils.init
        // guarantees by calling this last.
        kv = MMKV.mmkvWithID("UserInfo")!!
        println("mmkv root(UserInfo): $kv")
    }

    /**
     * Set only by init; any method called before it throws UninitializedPropertyAccessException.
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

    fun setData(key: String?, value: Boolean?) {
        // A null value is skipped, leaving whatever was stored under this key; it does not delete
        // the entry.
        value?.let {
            kv.encode(key, it)
        }
    }

    fun setData(key: String?, value: Long?) {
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
     * @return Boolean 值
     */
    fun getBoolean(key: String?, defaultValue: Boolean?): Boolean {
        // A null default falls back to false before delegating to the non-null overload.
        return getBoolean(key, defaultValue ?: false)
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
        // T is not used; the result is plain Parcelable and needs a cast by the caller.
        return kv.decodeParcelable(key, tClass)
    }

    /**
     * 获取数据
     * @param key String key
     * @return String 值
     */
    fun getString(key: String?): String? {
        // A missing key yields an empty string, not null, so absence and a stored empty string
        // look the same.
        return getString(key, "")
    }

    /**
     * 获取数据
     * @param key String key
     * @return Boolean 值
     */
    fun getBoolean(key: String?): Boolean {
        // Missing numeric and boolean keys return false or zero, indistinguishable from stored
        // zero values.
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
        // Missing bytes and sets return null, unlike strings.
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
