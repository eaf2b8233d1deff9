/*
 * Keeps values in the app's private SharedPreferences file, which is named after the package,
 * through static helpers. Strings are stored as they are, while putBean turns objects into JSON
 * with Gson and getBean reads them back for a given class. Every helper opens the same file, so a
 * key written by one can be read, removed or cleared by the others.
 */
package com.dorvivex.saftjx.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson

class  SharedPreferencesUtil {
    companion object {

        fun getString(context: Context, key: String): String {
            val sharedPreferences = context.getSharedPreferences(context.packageName,
                    Context.MODE_PRIVATE)
            // A missing key gives the empty default, so an absent key looks the same as a stored
            // empty string.
            return sharedPreferences.getString(key, "")!!
        }

        fun putString(context: Context, key: String, value: String) {
            val sharedPreferences = context.getSharedPreferences(context.packageName,
                    Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(key, value)
            // commit writes synchronously, so the value is saved before this returns.
            editor.commit()
        }

        @JvmStatic
        fun <T> getBean(context: Context, key: String?, clazz: Class<T>): T? {
            val sharedPreferences = context.getSharedPreferences(context.packageName,
                    Context.MODE_PRIVATE)
            val jsonStr = sharedPreferences.getString(key, "")
            // An absent or empty value returns null without calling Gson.
            if (!TextUtils.isEmpty(jsonStr)) {
                val gson = Gson()
                return gson.fromJson<T>(jsonStr, clazz)
            }
            return null
        }

        fun <T> putBean(context: Context, key: String, obj: T) {
            val sharedPreferences = context.getSharedPreferences(context.packageName,
                    Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            val gson = Gson()
            val jsonStr = gson.toJson(obj)
            LogUtils.e("jsonStr" + jsonStr)
            editor.putString(key, jsonStr)
            editor.commit()
        }

        @JvmStatic
        fun remove(context: Context, key: String) {
            val sharedPreferences = context.getSharedPreferences(context.packageName,
                    Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.commit()
        }

        fun clearData(context: Context) {
            val sharedPreferences = context.getSharedPreferences(context.packageName,
                    Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.clear()
            // This saves with apply, which writes in the background, unlike the commit used by the
            // other writers.
            editor.apply()

        }

    }
}
