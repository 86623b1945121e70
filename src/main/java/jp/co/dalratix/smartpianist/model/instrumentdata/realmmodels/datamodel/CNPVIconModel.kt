/*
 * Realm-stored icon row keyed by an integer id that links msb, lsb, pc and voiceNum values to an
 * iconID string.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every parameter supply the no-argument constructor Realm requires.
 */
open class CNPVIconModel (
    @PrimaryKey var id: Int = 0,
    var msb: Int = 0,
    var lsb: Int = 0,
    var pc: Int = 0,
    var voiceNum: Int = 0,
    var isVRM: Boolean = false,
    var iconID: String = ""
) : RealmObject()
