/*
 * Builds a request signature from a parameter map by joining the URL-decoded values in sorted key
 * order, with no separators and without the keys, then hashing as sign's comment describes.
 */
package com.alnevia.store.manager

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import java.util.Arrays
import java.util.Locale

object SignManager {
    /**
     * 签名：参数按key排序后拼接解码后的值，
     * 结果为 sha1(md5(md5(key + 参数值) + key2))，各步均转小写
     */
    fun sign(map: MutableMap<String, String>): String {
        val keys = map.keys.toTypedArray()
        // Strings sort by char code, so a key "Z" comes before "a".
        Arrays.sort(keys)

        val queryStringBuilder = StringBuilder()
        keys.map {
            queryStringBuilder.append(EncodeUtils.urlDecode(map[it]))
        }

        val key = "SIGN_KEY_PLACEHOLDER"
        val keyedMd5=EncryptUtils.encryptMD5ToString(key+queryStringBuilder.toString()).lowercase(Locale.getDefault())
        val saltedMd5=EncryptUtils.encryptMD5ToString(keyedMd5 + "SIGN_SALT_PLACEHOLDER").lowercase(Locale.getDefault())
        return EncryptUtils.encryptSHA1ToString(saltedMd5).lowercase(Locale.getDefault())
    }
}
