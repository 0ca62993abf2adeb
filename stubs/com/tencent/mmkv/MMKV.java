/*
 * Stand-in for Tencent's MMKV (com.tencent.mmkv.MMKV). MMKV is served, but its native library runs
 * on Android devices only, so this replacement keeps each store in SharedPreferences under the
 * store's id, with the calls that MmKvUtils and MmKvUserUtils make. Values survive new instances
 * and restarts like MMKV's files do.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static Context sContext;

    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /** Keeps the application context and answers the root folder, as MMKV does. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String id) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(sContext.getSharedPreferences(id, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        // commit() writes the file before it returns, so every encode here blocks on disk. MMKV
        // writes into memory-mapped memory and returns at once.
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return mPreferences.edit().putFloat(key, value).commit();
    }

    /** Doubles keep all their bits, stored as the long of the same bits. */
    public boolean encode(String key, double value) {
        return mPreferences.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Set<String> value) {
        // SharedPreferences may keep the very set it is given, so the caller must not change it
        // afterwards. MMKV serialises the set at once.
        return mPreferences.edit().putStringSet(key, value).commit();
    }

    /** A Parcelable is kept as the bytes it writes to a parcel. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return encode(key, (String) null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return mPreferences.contains(key) ? Double.longBitsToDouble(mPreferences.getLong(key, 0)) : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Base64.decode(value, Base64.NO_WRAP);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> value = mPreferences.getStringSet(key, null);
        return value == null ? defaultValue : new HashSet<>(value);
    }

    /** Reads a Parcelable back through its class's CREATOR; null without a class or a value. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key, null);
        if (tClass == null || bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no Parcelable.CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        mPreferences.edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : Arrays.asList(keys)) {
            editor.remove(key);
        }
        editor.commit();
    }

    public void clearAll() {
        mPreferences.edit().clear().commit();
    }

    /** Removes the key at once, as MMKV's editor calls do. */
    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }
}
