/*
 * Stores one piano voice as a Realm object. It holds identity and display fields (id,
 * displayOrder, voiceNum, title_en, title_jp, iconID), the flags isVRM, lidEnable,
 * keyOffSamplingEnabled and grandExpressionModelingEnabled, and the current values of fourteen
 * settings. Those fourteen settings have the same names, types and default values as in
 * CNPPianoVoiceDefaults, so a value can be carried between the two classes field by field. Here
 * the settings can be written publicly, while the identity, flag and icon fields have private
 * setters and four fields are fully private. Each field also has an open realmGet/realmSet pair
 * that reads or writes it directly.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/** Realm model describing a piano voice and its current settings. */
open class CNPPianoVoiceModel(
    id: Int = 0,
    displayOrder: Int = 0,
    voiceNum: Int = 0,
    title_en: String = "",
    title_jp: String = "",
    isVRM: Boolean = true,
    lidEnable: Boolean = true,
    keyOffSamplingEnabled: Boolean = true,
    grandExpressionModelingEnabled: Boolean = false,
    VRMOnOff: Boolean = true,
    VRMDamperReson: Int = 5,
    VRMStringReson: Int = 5,
    pianoVRMAliquoteResonance: Int = 5,
    pianoVRMBodyResonance: Int = 5,
    damperNoiseOnOff: Boolean = true,
    revDepth: Int = 10,
    keyOffSampling: Int = 5,
    lidPosition: Int = 0,
    brightness: Int = 0,
    keyTune: String = "",
    keyVolume: String = "",
    damperResonanceOnOff: Boolean = true,
    apvOnOff: Boolean = true,
    iconID: String = ""
) 
: RealmObject() {
    /**
     * id can be changed from outside only through realmSet$id, since its Kotlin setter is private.
     */
    var id: Int = id
    private set
    /**
     * displayOrder, voiceNum, title_en and title_jp have no public property at all; only their
     * realmGet/realmSet accessors expose them.
     */
    private var displayOrder: Int = displayOrder
    private var voiceNum: Int = voiceNum
    private var title_en: String = title_en
    private var title_jp: String = title_jp
    var isVRM: Boolean = isVRM
    private set
    var lidEnable: Boolean = lidEnable
    private set
    var keyOffSamplingEnabled: Boolean = keyOffSamplingEnabled
    private set
    /**
     * Unlike the other three flags, grandExpressionModelingEnabled defaults to false.
     */
    var grandExpressionModelingEnabled: Boolean = grandExpressionModelingEnabled
    private set
    /**
     * These fourteen settings keep public setters, so callers can change a voice's current values
     * in place. Neither the properties nor the accessors check range or consistency, so a value
     * such as a negative revDepth is stored as given.
     */
    var VRMOnOff: Boolean = VRMOnOff
    var VRMDamperReson: Int = VRMDamperReson
    var VRMStringReson: Int = VRMStringReson
    var pianoVRMAliquoteResonance: Int = pianoVRMAliquoteResonance
    var pianoVRMBodyResonance: Int = pianoVRMBodyResonance
    var damperNoiseOnOff: Boolean = damperNoiseOnOff
    var revDepth: Int = revDepth
    var keyOffSampling: Int = keyOffSampling
    var lidPosition: Int = lidPosition
    var brightness: Int = brightness
    var keyTune: String = keyTune
    var keyVolume: String = keyVolume
    var damperResonanceOnOff: Boolean = damperResonanceOnOff
    var apvOnOff: Boolean = apvOnOff
    /**
     * iconID defaults to an empty string and, like id, has a private setter.
     */
    var iconID: String = iconID
    private set

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): Int = id
    /**
     * This method belongs to the class, so it can write id even though the property setter is
     * private. That gives any caller a way to reassign id.
     */
    open fun `realmSet$id`(value: Int) {
        id = value
    }
    open fun `realmGet$displayOrder`(): Int = displayOrder
    open fun `realmSet$displayOrder`(value: Int) {
        displayOrder = value
    }
    open fun `realmGet$voiceNum`(): Int = voiceNum
    open fun `realmSet$voiceNum`(value: Int) {
        voiceNum = value
    }
    /**
     * title_en and title_jp are non-null Strings; a voice built with no arguments has both empty.
     */
    open fun `realmGet$title_en`(): String = title_en
    open fun `realmSet$title_en`(value: String) {
        title_en = value
    }
    open fun `realmGet$title_jp`(): String = title_jp
    open fun `realmSet$title_jp`(value: String) {
        title_jp = value
    }
    open fun `realmGet$isVRM`(): Boolean = isVRM
    open fun `realmSet$isVRM`(value: Boolean) {
        isVRM = value
    }
    open fun `realmGet$lidEnable`(): Boolean = lidEnable
    open fun `realmSet$lidEnable`(value: Boolean) {
        lidEnable = value
    }
    open fun `realmGet$keyOffSamplingEnabled`(): Boolean = keyOffSamplingEnabled
    open fun `realmSet$keyOffSamplingEnabled`(value: Boolean) {
        keyOffSamplingEnabled = value
    }
    open fun `realmGet$grandExpressionModelingEnabled`(): Boolean = grandExpressionModelingEnabled
    open fun `realmSet$grandExpressionModelingEnabled`(value: Boolean) {
        grandExpressionModelingEnabled = value
    }
    open fun `realmGet$VRMOnOff`(): Boolean = VRMOnOff
    open fun `realmSet$VRMOnOff`(value: Boolean) {
        VRMOnOff = value
    }
    open fun `realmGet$VRMDamperReson`(): Int = VRMDamperReson
    open fun `realmSet$VRMDamperReson`(value: Int) {
        VRMDamperReson = value
    }
    open fun `realmGet$VRMStringReson`(): Int = VRMStringReson
    open fun `realmSet$VRMStringReson`(value: Int) {
        VRMStringReson = value
    }
    open fun `realmGet$pianoVRMAliquoteResonance`(): Int = pianoVRMAliquoteResonance
    open fun `realmSet$pianoVRMAliquoteResonance`(value: Int) {
        pianoVRMAliquoteResonance = value
    }
    open fun `realmGet$pianoVRMBodyResonance`(): Int = pianoVRMBodyResonance
    open fun `realmSet$pianoVRMBodyResonance`(value: Int) {
        pianoVRMBodyResonance = value
    }
    open fun `realmGet$damperNoiseOnOff`(): Boolean = damperNoiseOnOff
    open fun `realmSet$damperNoiseOnOff`(value: Boolean) {
        damperNoiseOnOff = value
    }
    open fun `realmGet$revDepth`(): Int = revDepth
    open fun `realmSet$revDepth`(value: Int) {
        revDepth = value
    }
    open fun `realmGet$keyOffSampling`(): Int = keyOffSampling
    open fun `realmSet$keyOffSampling`(value: Int) {
        keyOffSampling = value
    }
    open fun `realmGet$lidPosition`(): Int = lidPosition
    open fun `realmSet$lidPosition`(value: Int) {
        lidPosition = value
    }
    open fun `realmGet$brightness`(): Int = brightness
    open fun `realmSet$brightness`(value: Int) {
        brightness = value
    }
    open fun `realmGet$keyTune`(): String = keyTune
    open fun `realmSet$keyTune`(value: String) {
        keyTune = value
    }
    open fun `realmGet$keyVolume`(): String = keyVolume
    open fun `realmSet$keyVolume`(value: String) {
        keyVolume = value
    }
    open fun `realmGet$damperResonanceOnOff`(): Boolean = damperResonanceOnOff
    open fun `realmSet$damperResonanceOnOff`(value: Boolean) {
        damperResonanceOnOff = value
    }
    open fun `realmGet$apvOnOff`(): Boolean = apvOnOff
    open fun `realmSet$apvOnOff`(value: Boolean) {
        apvOnOff = value
    }
    /**
     * Like every setter here, this assigns value straight to the backing field, so an empty string
     * is accepted as given.
     */
    open fun `realmGet$iconID`(): String = iconID
    open fun `realmSet$iconID`(value: String) {
        iconID = value
    }
}
