/*
 * Realm-stored reverb type, keyed by id, with localized names, a category and an order.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on all parameters let Realm build it without arguments.
 */
open class CNPReverbModel(
    @PrimaryKey var id: Int = 0,
    var order: Int = 0,
    var name: String = "",
    var name_jp: String = "",
    var name_cn: String = "",
    var category: String = "",
    var descriptKey: String = "",
    var isSelectableInPianoRoom: Boolean = false
) : RealmObject()
