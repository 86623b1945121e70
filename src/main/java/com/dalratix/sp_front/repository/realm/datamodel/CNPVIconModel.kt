package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/**
 * Open and fully defaulted so Realm can subclass it and build it through the no-argument
 * constructor it needs.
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

    var iconID: String? = iconID
        private set
}
