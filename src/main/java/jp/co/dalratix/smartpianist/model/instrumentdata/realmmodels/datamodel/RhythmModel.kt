/*
 * Realm-persisted rhythm record, unique by integer id, with Japanese and English titles.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RhythmModel (
    @PrimaryKey
    var id: Int = 0,
    var title_jp: String = "",
    var title_en: String = ""
): RealmObject()
