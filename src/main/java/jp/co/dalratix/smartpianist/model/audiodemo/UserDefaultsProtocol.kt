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
    fun <T: Any> get(forKey: String, type: KClass<T>): T?
}
