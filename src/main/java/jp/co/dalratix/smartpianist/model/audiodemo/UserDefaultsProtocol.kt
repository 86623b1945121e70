package jp.co.dalratix.smartpianist.model.audiodemo

import kotlin.reflect.KClass

interface UserDefaultsProtocol {
    /**
     * In UserDefaultsStandard, values of unsupported types are ignored without error.
     */
    fun set(value: Any?, forKey: String)

    /**
     * Returns null when the key is absent or the type is unsupported.
     */
    operator fun <T: Any> get(forKey: String, type: KClass<T>): T?

    /** The value under the name some callers read it. */
    fun <T: Any> value(forKey: String, type: KClass<T>): T? = get(forKey, type)
}
