/*
 * Reads and writes typed values in named MMKV stores, using the SP_NAME store by default. Each
 * call fetches the store by its ID. When that lookup gives null, writes, removals and clears only
 * log, and get returns its default. The stored type is chosen from the runtime class of the value
 * or default passed in.
 */
package com.misalin.base.util

import android.os.Parcelable
import com.misalin.base.ext.llloge
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

object SpUtil {

    @JvmStatic
    @JvmOverloads
    operator fun <T> get(key: String, defaultVal: T, filename: String = SP_NAME): T {
        val mmkv = MMKV.mmkvWithID(filename) ?: return defaultVal.apply {
            "mmkv = null!!!".llloge()
        }
        // The default decides which decoder runs: a default of 0L reads the key as a Long, while 0
        // reads it as an Int. A null default matches no branch and throws.
        val res: Any? = when (defaultVal) {
            is String -> mmkv.decodeString(key, defaultVal)
            is Int -> mmkv.decodeInt(key, defaultVal)
            is Boolean -> mmkv.decodeBool(key, defaultVal)
            is Long -> mmkv.decodeLong(key, defaultVal)
            is Float -> mmkv.decodeFloat(key, defaultVal)
            is Double -> mmkv.decodeDouble(key, defaultVal)
            is Set<*> -> mmkv.decodeStringSet(key, defaultVal as MutableSet<String>?)
            is Parcelable -> mmkv.decodeParcelable(key, (defaultVal as Parcelable).javaClass, defaultVal)
            else -> throw IllegalArgumentException("Unrecognized default value $defaultVal")
        }
        // T is erased, so this cast is unchecked.
        return res as T
    }

    @JvmStatic
    @JvmOverloads
    fun <T> put(key: String, value: T, filename: String = SP_NAME) {
        MMKV.mmkvWithID(filename)?.run {
            // A null value matches no branch and throws UnsupportedOperationException. A Set is
            // cast to a set of strings before it is encoded.
            when (value) {
                is String -> this.encode(key, value)
                is Int -> this.encode(key, value)
                is Boolean -> this.encode(key, value)
                is Float -> this.encode(key, value)
                is Long -> this.encode(key, value)
                is Double -> this.encode(key, value)
                is Parcelable -> this.encode(key, value)
                is Set<*> -> this.encode(key, value as MutableSet<String>?)
                else -> throw UnsupportedOperationException("Unrecognized value $value")
            }
        }
            ?: "mmkv = null!!!".llloge()
    }

    @JvmStatic
    @JvmOverloads
    inline fun <reified T : Parcelable> getParcel(key: String, filename: String = SP_NAME): T? =
        (MMKV.mmkvWithID(filename)?.run {
            // The key is checked first, so an absent entry gives null. The reified T supplies the
            // class to decode into.
            if (this.containsKey(key))
                this.decodeParcelable(key, T::class.java)
            else null
        })

    @JvmStatic
    @JvmOverloads
    fun remove(key: String, filename: String = SP_NAME) {
        MMKV.mmkvWithID(filename)?.run {
            this.removeValueForKey(key)
        }
            ?: "mmkv = null!!!".llloge()
    }

    @JvmStatic
    @JvmOverloads
    fun clearAll(filename: String = SP_NAME) {
        MMKV.mmkvWithID(filename)?.run {
            // Removes every key in the named store.
            this.clearAll()
        }
            ?: "mmkv = null!!!".llloge()
    }
}
