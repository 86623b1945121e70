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
) : RealmObject()
