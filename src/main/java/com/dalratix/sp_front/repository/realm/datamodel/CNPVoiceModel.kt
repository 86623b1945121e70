/*
 * Stores one voice as a Realm record. It holds the voice number and path, titles and two levels of
 * category in _jp, _en and _cn variants, a description key, an icon ID, and left, right and center
 * playback settings. Every property is either private or has a private setter, so values are fixed
 * at construction. The exception is isFavorite, which any code may reassign.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/**
 * All parameters have defaults, so Kotlin emits the no-argument constructor that Realm uses. The
 * nullable strings default to empty rather than null.
 */
open class CNPVoiceModel (
    id: Int = 0,
    voiceNum: Int = 0,
    path: String? = "",
    title_jp: String? = "",
    title_en: String? = "",
    title_cn: String? = "",
    type: String? = "",
    category1_id: String? = "",
    category1_jp: String? = "",
    category1_en: String? = "",
    category1_cn: String? = "",
    category2_id: String? = "",
    category2_jp: String? = "",
    category2_en: String? = "",
    category2_cn: String? = "",
    descriptKey: String? = "",
    iconID: String? = "",
    isVRM: Boolean = false,
    revDepth: Int = 0,
    octaveRight: Int = 0,
    octaveLeft: Int = 0,
    brightness: Int = 0,
    pedalIDLeft: Int = 0,
    partLeft: Int = -1,
    upDownGlideLeft: Int = -1,
    pedalRangeGlide: Int = -1,
    onSpeedGlideLeft: Int = -1,
    offSpeedGlideLeft: Int = -1,
    pedalIDCenter: Int = 0,
    partCenter: Int = -1,
    isXG: Boolean = false,
    isLeftOnly: Boolean = false,
    unselectable: Boolean = false,
    isFavorite: Boolean = false
) : RealmObject(){

    var id: Int = id
        private set

    var voiceNum: Int = voiceNum
        private set

    var path: String? = path
        private set

    var title_jp: String? = title_jp
        private set

    var title_en: String? = title_en
        private set

    var title_cn: String? = title_cn
        private set

    var type: String? = type
        private set

    var category1_id: String? = category1_id
        private set

    private var category1_jp: String? = category1_jp

    private var category1_en: String? = category1_en

    private var category1_cn: String? = category1_cn

    var category2_id: String? = category2_id
        private set

    private var category2_jp: String? = category2_jp

    private var category2_en: String? = category2_en

    private var category2_cn: String? = category2_cn

    var descriptKey: String? = descriptKey
        private set

    var iconID: String? = iconID
        private set

    var isVRM: Boolean = isVRM
        private set

    var revDepth: Int = revDepth
        private set

    var octaveRight: Int = octaveRight
        private set

    var octaveLeft: Int = octaveLeft
        private set

    var brightness: Int = brightness
        private set

    private var pedalIDLeft: Int = pedalIDLeft

    /**
     * The part, glide and range settings default to -1, while the pedal IDs, octaves, brightness
     * and revDepth default to 0. A record built without these arguments therefore keeps -1 in
     * these fields.
     */
    private var partLeft: Int = partLeft

    private var upDownGlideLeft: Int = upDownGlideLeft

    private var pedalRangeGlide: Int = pedalRangeGlide

    private var onSpeedGlideLeft: Int = onSpeedGlideLeft

    private var offSpeedGlideLeft: Int = offSpeedGlideLeft

    private var pedalIDCenter: Int = pedalIDCenter

    private var partCenter: Int = partCenter

    var isXG: Boolean = isXG
        private set

    private var isLeftOnly: Boolean = isLeftOnly

    private var unselectable: Boolean = unselectable

    /**
     * This is the only property with a public setter, so it can be toggled on a stored record. On
     * a managed Realm object, such a write must happen inside a write transaction.
     */
    var isFavorite: Boolean = isFavorite
}
