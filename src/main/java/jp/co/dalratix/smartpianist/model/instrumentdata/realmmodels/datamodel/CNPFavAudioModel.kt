/*
 * Realm record that stores only a unique id, one object per id value.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CNPFavAudioModel(id: String = ""): RealmObject() {
    @PrimaryKey
    var id = id
}
