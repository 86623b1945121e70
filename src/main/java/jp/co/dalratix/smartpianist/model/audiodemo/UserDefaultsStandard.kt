/*
 * Stores and reads typed values in SmartPianistSharedPreferences behind the UserDefaultsProtocol
 * key/value interface. set picks the put method from the value's runtime type and saves with
 * apply(), and get picks the getter from the requested KClass. Primitive getters cannot report a
 * missing key, so get reads each primitive twice with two different defaults. A stored value comes
 * back the same both times, while a missing key returns each default, which get turns into null.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences

import kotlin.reflect.KClass

class UserDefaultsStandard: UserDefaultsProtocol {
    override fun set(value: Any?, forKey: String) {
        // Null and any type without a branch, such as Double, fall through and nothing is written,
        // so set never removes a key.
        when (value) {
            is String -> SmartPianistSharedPreferences.sharedPreferences
                .edit().putString(forKey, value).apply()
            is Boolean -> SmartPianistSharedPreferences.sharedPreferences
                .edit().putBoolean(forKey, value).apply()
            is Float -> SmartPianistSharedPreferences.sharedPreferences
                .edit().putFloat(forKey, value).apply()
            is Long -> SmartPianistSharedPreferences.sharedPreferences
                .edit().putLong(forKey, value).apply()
            is Int -> SmartPianistSharedPreferences.sharedPreferences
                .edit().putInt(forKey, value).apply()
            is MutableSet<*> -> SmartPianistSharedPreferences.sharedPreferences
                .edit().putStringSet(forKey, value as MutableSet<String>).apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> get(forKey: String, type: KClass<T>): T? {
        // Compares qualified names; a requested type with no branch returns null.
        return when(type.qualifiedName) {
            String::class.qualifiedName ->
                SmartPianistSharedPreferences.sharedPreferences.getString(forKey, null) as T?
            Boolean::class.qualifiedName ->{
                val tmp1 = SmartPianistSharedPreferences.sharedPreferences
                    .getBoolean(forKey, false)
                val tmp2 = SmartPianistSharedPreferences.sharedPreferences
                    .getBoolean(forKey, true)
                // Example: a stored false reads false and false, so false is returned; a missing
                // key reads false then true, giving null.
                if (tmp1 == false && tmp2 == true) {
                    return null
                }
                return tmp1 as T
            }
            Float::class.qualifiedName -> {
                val tmp1 =
                    SmartPianistSharedPreferences.sharedPreferences.getFloat(forKey, -1f)
                val tmp2 =
                    SmartPianistSharedPreferences.sharedPreferences.getFloat(forKey, 0f)
                // A stored -1f reads -1f both times, so it is still returned; only a missing key
                // gives -1f and 0f.
                if (tmp1 == -1f && tmp2 == 0f) {
                    return null
                }
                return tmp1 as T
            }
            Long::class.qualifiedName -> {
                val tmp1 =
                    SmartPianistSharedPreferences.sharedPreferences.getLong(forKey, -1L)
                val tmp2 =
                    SmartPianistSharedPreferences.sharedPreferences.getLong(forKey, Long.MAX_VALUE)
                // Same check as for Float: -1L together with Long.MAX_VALUE means the key is
                // absent.
                if (tmp1 == -1L && tmp2 == Long.MAX_VALUE) {
                    return null
                }
                return tmp1 as T
            }
            Int::class.qualifiedName -> {
                val tmp1 =
                    SmartPianistSharedPreferences.sharedPreferences.getInt(forKey, -1)
                val tmp2 =
                    SmartPianistSharedPreferences.sharedPreferences.getInt(forKey, Int.MAX_VALUE)
                // Likewise, -1 together with Int.MAX_VALUE marks a missing Int key.
                if (tmp1 == -1 && tmp2 == Int.MAX_VALUE) {
                    return null
                }
                return tmp1 as T
            }
            Set::class.qualifiedName ->
                SmartPianistSharedPreferences.sharedPreferences.getStringSet(forKey, null) as T?
            else -> null
        }
    }
}
