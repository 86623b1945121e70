/*
 * Holds one persisted Realm record that links the msb, lsb, pc and voiceNum values and the isVRM
 * flag to an iconID string. Outside code can only read the properties, so after construction the
 * public realmSet$ accessors below are the only way to assign them.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor
 * Realm needs to create instances. The class stays open so that proxy subclasses can override its
 * accessors.
 */
open class CNPVIconModel (
    id: Int = 0,
    msb: Int = 0,
    lsb: Int = 0,
    pc: Int = 0,
    voiceNum: Int = 0,
    isVRM: Boolean = false,
    iconID: String? = ""
) : RealmObject(){

    var id: Int = id
        private set

    var msb: Int = msb
        private set

    var lsb: Int = lsb
        private set

    var pc: Int = pc
        private set

    var voiceNum: Int = voiceNum
        private set

    var isVRM: Boolean = isVRM
        private set

    /**
     * iconID is nullable but defaults to an empty string, so readers must handle both null and
     * empty.
     */
    var iconID: String? = iconID
        private set

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) {
        id = value
    }
    open fun `realmGet$msb`(): Int = msb
    open fun `realmSet$msb`(value: Int) {
        msb = value
    }
    open fun `realmGet$lsb`(): Int = lsb
    open fun `realmSet$lsb`(value: Int) {
        lsb = value
    }
    open fun `realmGet$pc`(): Int = pc
    open fun `realmSet$pc`(value: Int) {
        pc = value
    }
    open fun `realmGet$voiceNum`(): Int = voiceNum
    open fun `realmSet$voiceNum`(value: Int) {
        voiceNum = value
    }
    open fun `realmGet$isVRM`(): Boolean = isVRM
    open fun `realmSet$isVRM`(value: Boolean) {
        isVRM = value
    }
    open fun `realmGet$iconID`(): String? = iconID
    open fun `realmSet$iconID`(value: String?) {
        iconID = value
    }
}
