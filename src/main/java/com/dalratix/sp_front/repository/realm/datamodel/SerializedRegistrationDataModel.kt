package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The payload defaults to an empty byte array rather than null. The id stays private and can only
 * be written.
 */
open class SerializedRegistrationDataModel(
    @PrimaryKey
    private var id: String? = "",
    var serializedRegistrationData: ByteArray? = byteArrayOf()
): RealmObject() {

    // The id can be written from outside but is never read back.
    fun setId(id: String?) {
        this.id = id
    }

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String? = id
    open fun `realmSet$id`(value: String?) {
        id = value
    }
    open fun `realmGet$serializedRegistrationData`(): ByteArray? = serializedRegistrationData
    open fun `realmSet$serializedRegistrationData`(value: ByteArray?) {
        serializedRegistrationData = value
    }
}
