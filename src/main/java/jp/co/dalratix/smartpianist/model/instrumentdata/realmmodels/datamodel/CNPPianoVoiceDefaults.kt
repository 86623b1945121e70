/*
 * Realm-persisted default piano voice settings keyed by an Int id; every field has a default, so
 * Realm can create it without arguments.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * keyTune and keyVolume are each stored as a single String, unlike the numeric settings, and no
 * format is checked here.
 */
open class CNPPianoVoiceDefaults(
    @PrimaryKey var id: Int = 0,
    var VRMOnOff: Boolean = true,
    var VRMDamperReson: Int = 5,
    var VRMStringReson: Int = 5,
    var pianoVRMAliquoteResonance: Int = 5,
    var pianoVRMBodyResonance: Int = 5,
    var damperNoiseOnOff: Boolean = true,
    var revDepth: Int = 10,
    var keyOffSampling: Int = 5,
    var lidPosition: Int = 0,
    var brightness: Int = 0,
    var keyTune: String = "",
    var keyVolume: String = "",
    var damperResonanceOnOff: Boolean = true,
    var apvOnOff: Boolean = true,
) : RealmObject()
