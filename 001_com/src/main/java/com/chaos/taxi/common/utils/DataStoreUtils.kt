/*
 * Wraps one Preferences DataStore, reached through a Context extension property, behind typed put
 * and get helpers. Int, Long, Float, Double, Boolean and String values go under a typed preference
 * key of the matching kind. Other objects are stored as Gson JSON under a string key and read back
 * by getData, getMap, getList or fromJson. The suspending writers run on the caller's coroutine,
 * while the Async variants and getDataBlocking launch on a shared IO scope whose SupervisorJob
 * stops one failed launch from cancelling the others. getData, getMap and getList return Flows
 * that emit again on every change to the store.
 */
package com.chaos.taxi.common.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DataStoreUtils {
    private val gson = Gson()
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The preferencesDataStore delegate yields one DataStore per process for this name, so every
     * helper goes through this property and shares that instance.
     */
    private val Context.taxiDataStore: DataStore<Preferences> by preferencesDataStore(name = DATASTORE_NAME)

    private const val DATASTORE_NAME = "datastore_taxi"
    fun getDataStore(context: Context): DataStore<Preferences> = context.taxiDataStore

    fun getGson() = gson

    // --- 基本类型存取 ---
    suspend fun <T> putData(context: Context?, key: String, value: T) {
        if (context == null) return
        // The key kind is chosen from the runtime type of value. An unsupported type throws inside
        // edit, so nothing is committed for that call.
        getDataStore(context).edit { pref ->
            when (value) {
                is Int -> pref[intPreferencesKey(key)] = value
                is Long -> pref[longPreferencesKey(key)] = value
                is Float -> pref[floatPreferencesKey(key)] = value
                is Double -> pref[doublePreferencesKey(key)] = value
                is Boolean -> pref[booleanPreferencesKey(key)] = value
                is String -> pref[stringPreferencesKey(key)] = value
                else -> throw IllegalArgumentException("Unsupported type in putData(). Use putDataJson() for custom types.")
            }
        }
    }

    fun <T> putDataAsync(context: Context?, key: String, value: T) {
        ioScope.launch {
            // Every exception is swallowed, including the unsupported-type one, so the caller gets
            // no sign that a write failed.
            try {
                putData(context, key, value)
            } catch (_: Exception) {
            }
        }
    }

    fun putDataJsonAsync(context: Context?, key: String, value: Any) {
        ioScope.launch {
            try {
                putDataJson(context, key, value)
            } catch (_: Exception) {
            }
        }
    }

    // --- 对象/集合类型存取 ---
    suspend fun putDataJson(context: Context?, key: String, value: Any) {
        if (context == null) return
        val prefKey = stringPreferencesKey(key)
        val json = getGson().toJson(value)
        getDataStore(context).edit { it[prefKey] = json }
    }

    fun <T> getData(context: Context, key: String, clazz: Class<T>): Flow<T?> {
        return getDataStore(context).data.map { pref ->
            when (clazz) {
                // Int::class.java is the primitive int class and matches here. The boxed
                // java.lang.Integer class does not match any branch and falls through to the JSON
                // branch.
                Int::class.javaPrimitiveType -> pref[intPreferencesKey(key)] as? T
                Long::class.javaPrimitiveType -> pref[longPreferencesKey(key)] as? T
                Float::class.javaPrimitiveType -> pref[floatPreferencesKey(key)] as? T
                Double::class.javaPrimitiveType -> pref[doublePreferencesKey(key)] as? T
                Boolean::class.javaPrimitiveType -> pref[booleanPreferencesKey(key)] as? T
                String::class.java -> pref[stringPreferencesKey(key)] as? T
                else -> {
                    // Any other class is read from the string key written by putDataJson and
                    // decoded with Gson. A missing key gives null.
                    val json = pref[stringPreferencesKey(key)]
                    if (json != null) getGson().fromJson(json, clazz) else null
                }
            }
        }
    }

    /**
     * The caller is not blocked: the coroutine waits delay milliseconds on IO, takes the first
     * snapshot and runs callback on the main thread. A read or parse exception ends the job
     * without calling callback.
     */
    fun <T> getDataBlocking(context: Context, key: String, clazz: Class<T>, delay: Long = 0, callback: (T?) -> Unit) {
        ioScope.launch {
            delay(delay)
            val result = getData(context, key, clazz).first()
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    inline fun <reified K, reified V> getMap(context: Context, key: String): Flow<Map<K, V>?> {
        val prefKey = stringPreferencesKey(key)
        return getDataStore(context).data.map { pref ->
            pref[prefKey]?.let { jsonString ->
                val type = object : TypeToken<Map<K, V>>() {}.type
                getGson().fromJson<Map<K, V>>(jsonString, type)
            }
        }
    }

    inline fun <reified T> getList(context: Context, key: String): Flow<List<T>> {
        val prefKey = stringPreferencesKey(key)
        return getDataStore(context).data.map { pref ->
            pref[prefKey]?.let { jsonString ->
                if (jsonString.isNotEmpty()) {
                    try {
                        val gson = Gson()
                        val array = gson.fromJson(jsonString, Array<T>::class.java)
                        array.toList()
                    } catch (_: Exception) {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            } ?: emptyList()
        }
    }

    inline fun <reified T> fromJson(json: String?): List<T> {
        if (json.isNullOrEmpty()) return emptyList()

        // 使用 TypeToken 获取泛型类型信息
        val listType = TypeToken.getParameterized(List::class.java, T::class.java).type
        return try {
            // Gson returns null for the JSON literal null. The !! turns that into an exception,
            // which is caught below, so that case also yields an empty list.
            getGson().fromJson<List<T>>(json, listType)!!
        } catch (_: Exception) {
            emptyList()
        }
    }

    // --- 移除 & 清空 ---
    suspend fun remove(context: Context, key: String) {
        val prefKey = stringPreferencesKey(key)
        getDataStore(context).edit { it.remove(prefKey) }
    }

    suspend fun clear(context: Context) {
        // Removes every key in this store, not only keys written by one caller.
        getDataStore(context).edit { it.clear() }
    }
}
