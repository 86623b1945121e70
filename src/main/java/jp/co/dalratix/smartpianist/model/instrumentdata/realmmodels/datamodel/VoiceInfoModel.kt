/*
 * Realm-persisted record pairing a unique string key with English and Japanese info text.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VoiceInfoModel(
    @PrimaryKey var key: String = "",
    var info_en: String = "",
    var info_jp: String = ""
) : RealmObject()
