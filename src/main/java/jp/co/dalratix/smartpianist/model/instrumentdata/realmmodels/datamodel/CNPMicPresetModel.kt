/*
 * Stores a microphone preset as a Realm object keyed by its integer id.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every parameter give Realm its required no-argument constructor, and open lets Realm
 * subclass it.
 */
open class CNPMicPresetModel(
    @PrimaryKey
    var id: Int = 0,
    var name: String = "",
    var name_jp: String = "",
    var descriptKey: String = ""
) : RealmObject()
