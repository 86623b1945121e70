package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Defaults: order is -1, createdDate is the time of construction, and all four recall flags are
 * on.
 */
open class RegistrationModel(
    @PrimaryKey
    var id: String? = "",
    var name: String? = "",
    var order: Int = -1,
    var createdDate: Date? = Date(),
    var recallVoice: Boolean = true,
    var recallStyle: Boolean = true,
    var recallSong: Boolean = true,
    var recallOther: Boolean = true,
    var canSelectPianoApp: Boolean = false,
    var selectedApp: Int = 0
): RealmObject()
