/*
 * Holds a Realm-persisted record pairing a string id with an integer reverbTypeID, both fixed by
 * defaults unless the secondary constructor supplies them.
 */
package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

open class CNPCommonParamModel() : RealmObject() {
    constructor(id: String = "00000000-0000-0000-0000-000000000000",
                reverbTypeID: Int = 0) : this() {
        this.id                    = id

        this.reverbTypeID          = reverbTypeID
    }

    open var id:                    String  = "00000000-0000-0000-0000-000000000000"

    open var reverbTypeID:          Int     = 0
}
