/*
 * Stores one voice as a Realm record, keyed by a unique id, with titles and two category levels in
 * three language columns plus pedal, octave and glide settings; the Japanese and English title and
 * category fields and the type are indexed to speed queries on them.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * The class is open and every parameter has a default, which gives Realm the subclassable type and
 * no-argument constructor it needs; the part and glide fields default to -1, not 0.
 */
open class CNPVoiceModel(

    @PrimaryKey
    var id: Int = 0,
    var voiceNum: Int = 0,
    var path: String = "",

    @Index
    var title_jp: String = "",
    @Index
    var title_en: String = "",
    var title_cn: String = "",

    @Index
    var type: String = "",
    var category1_id: String = "",
    @Index
    var category1_jp: String = "",
    @Index
    var category1_en: String = "",
    var category1_cn: String = "",
    var category2_id: String = "",
    @Index
    var category2_jp: String = "",
    @Index
    var category2_en: String = "",
    var category2_cn: String = "",

    var descriptKey: String = "",
    var iconID: String = "",
    var isVRM: Boolean = false,

    var revDepth: Int = 0,
    var octaveRight: Int = 0,
    var octaveLeft: Int = 0,
    var brightness: Int = 0,
    var pedalIDLeft: Int = 0,
    var partLeft: Int = -1,
    var upDownGlideLeft: Int = -1,
    var pedalRangeGlide: Int = -1,
    var onSpeedGlideLeft: Int = -1,
    var offSpeedGlideLeft: Int = -1,
    var pedalIDCenter: Int = 0,
    var partCenter: Int = -1,
    var isXG: Boolean = false,
    var isLeftOnly : Boolean = false,
    var unselectable: Boolean = false,
    var isFavorite: Boolean = false

) : RealmObject()
