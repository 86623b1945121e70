package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

import java.util.Date

/**
 * The parameters of the current settings or of one registration: its name, order, date,
 * categories and app, links to the six parameter groups (null until set), and the audio
 * arrangement. The fields are those of the Realm schema of CNPMasterParamModel (its generated
 * proxy lists them).
 */
open class CNPMasterParamModel(
    var id: String = "00000000-0000-0000-0000-000000000000",
    var name: String = "",
    var order: Int = 0,
    var createdDate: Date? = null,
    var categories: String = "",
    var selectedApp: Int = 0,
    var canSelectPianoApp: Boolean = true,
    var voiceParam: CNPVoiceParamModel? = null,
    var songParam: CNPSongParamModel? = null,
    var styleParam: CNPStyleParamModel? = null,
    var systemParam: CNPSystemParamModel? = null,
    var commonParam: CNPCommonParamModel? = null,
    var meqParam: CNPMEQParamModel? = null,
    var audioArrangePattern: Int = 0,
    var audioArrangeType: Int = 0,
    var audioArrangeVariation: Int = 0
) : RealmObject() {
    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxy CNPMasterParamModelRealmProxy overrides them.
    open fun `realmGet$id`(): String = id
    open fun `realmSet$id`(value: String) { id = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) { order = value }
    open fun `realmGet$createdDate`(): Date? = createdDate
    open fun `realmSet$createdDate`(value: Date?) { createdDate = value }
    open fun `realmGet$categories`(): String = categories
    open fun `realmSet$categories`(value: String) { categories = value }
    open fun `realmGet$selectedApp`(): Int = selectedApp
    open fun `realmSet$selectedApp`(value: Int) { selectedApp = value }
    open fun `realmGet$canSelectPianoApp`(): Boolean = canSelectPianoApp
    open fun `realmSet$canSelectPianoApp`(value: Boolean) { canSelectPianoApp = value }
    open fun `realmGet$voiceParam`(): CNPVoiceParamModel? = voiceParam
    open fun `realmSet$voiceParam`(value: CNPVoiceParamModel?) { voiceParam = value }
    open fun `realmGet$songParam`(): CNPSongParamModel? = songParam
    open fun `realmSet$songParam`(value: CNPSongParamModel?) { songParam = value }
    open fun `realmGet$styleParam`(): CNPStyleParamModel? = styleParam
    open fun `realmSet$styleParam`(value: CNPStyleParamModel?) { styleParam = value }
    open fun `realmGet$systemParam`(): CNPSystemParamModel? = systemParam
    open fun `realmSet$systemParam`(value: CNPSystemParamModel?) { systemParam = value }
    open fun `realmGet$commonParam`(): CNPCommonParamModel? = commonParam
    open fun `realmSet$commonParam`(value: CNPCommonParamModel?) { commonParam = value }
    open fun `realmGet$meqParam`(): CNPMEQParamModel? = meqParam
    open fun `realmSet$meqParam`(value: CNPMEQParamModel?) { meqParam = value }
    open fun `realmGet$audioArrangePattern`(): Int = audioArrangePattern
    open fun `realmSet$audioArrangePattern`(value: Int) { audioArrangePattern = value }
    open fun `realmGet$audioArrangeType`(): Int = audioArrangeType
    open fun `realmSet$audioArrangeType`(value: Int) { audioArrangeType = value }
    open fun `realmGet$audioArrangeVariation`(): Int = audioArrangeVariation
    open fun `realmSet$audioArrangeVariation`(value: Int) { audioArrangeVariation = value }
}
