/*
 * Realm-stored harmony preset, keyed by an integer id, with an order field and display name, icon
 * and on/off and level settings.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so a newly built record has all three Boolean flags true and both
 * harmony levels at 127.
 */
open class CNPVHarmonyModel(
    @PrimaryKey var id: Int = 0,
    var order: Int = 0,
    var name: String = "",
    var name_jp: String = "",
    var iconID: String = "",
    var descriptKey: String = "",
    var vocalHarmonyOnOff: Boolean = true,
    var vocalEffectOnOff: Boolean = true,
    var vocalHarmonyLeadLevel: Int = 127,
    var vocalHarmonyHarmLevel: Int = 127,
    var vhbalanceEnabled: Boolean = true,
    var revDepthMic: Int = 0
) : RealmObject()
