package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, which gives Realm the no-argument constructor it needs. The id
 * key is private and has no accessor.
 */
open class GlobalBackupModel(
    @PrimaryKey
    private var id: String? = "",
    var demoRepeatMode: Int = 0,
    var demoAutoStartTime: Int = 0,
    var chordSimplifierMode: Int = 0,
    var chordSimplifierChordTypes: RealmList<Int> = RealmList(),
    var language: Int = 0,
    var optOut: Boolean = false,
    var neverShowBelsaniaMessage: Boolean = false,
    var neverShowConnectMessage: Boolean = false,
    var neverShowDirectSelectMessage: Boolean = false
) : RealmObject()
