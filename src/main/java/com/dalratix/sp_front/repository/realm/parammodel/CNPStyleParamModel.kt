/*
 * Stores one record of style settings as a Realm object. It holds an id string and 64 plain
 * values: voice numbers, section and tempo controls, and per-part volume, on/off, pan and
 * reverb-depth settings. Each value is a constructor property with a default, so an instance can
 * be built with no arguments and filled in one field at a time. Each property has a getter/setter
 * pair that reads or assigns only that property. That makes 65 pairs, in the same order as the
 * properties. No logic sits beyond these assignments, so every value goes in and comes out
 * unchanged.
 */
package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also emits a no-argument
 * constructor. The class is open so subclasses can override the accessors below. Eight part names
 * repeat in the same order (Rhythm1, Rhythm2, Bass, Chord1, Chord2, Pad, Phrase1, Phrase2) across
 * the voiceNum, volume, partOnOff, pan and revDepth groups. Volume, pan and revDepth each add an
 * All entry, so these groups hold 8 + 9 + 8 + 9 + 9 = 43 fields. A new property needs both a
 * constructor parameter and a matching accessor pair of the same type.
 */
open class CNPStyleParamModel(
    var id: String = "00000000-0000-0000-0000-000000000000",
    var voiceNumStyRhythm1: Int = 0,
    var voiceNumStyRhythm2: Int = 0,
    var voiceNumStyBass: Int = 0,
    var voiceNumStyChord1: Int = 0,
    var voiceNumStyChord2: Int = 0,
    var voiceNumStyPad: Int = 0,
    var voiceNumStyPhrase1: Int = 0,
    var voiceNumStyPhrase2: Int = 0,
    var styleSelect: Int = 0,
    var styleControl: Int = 0,
    var styleSyncStartOnOff: Boolean = true,
    var styleSectionSelect: String = "",
    var sectionStatusCurrent: Int = 0,
    var sectionStatusReserve: Int = 0,
    var autoSectionChange: Int = 0,
    var secChangeTiming: Int = 0,
    var secChangeSensitivity: Int = 0,
    var styleTempoReset: Int = 0,
    var fingeringType: Int = 0,
    var chordDetectArea: Int = 0,
    var secChangeExecuting: Int = 0,
    var dynamicsCntOnOff: Int = 0,
    var dynamicsCntExecuting: Int = 0,
    var styleTempo: Int = 0,
    var relTempoStyle: Int = 0,
    var splitpointStyle: Int = 0,
    var volumeStyAll: Int = 0,
    var volumeStyRhythm1: Int = 0,
    var volumeStyRhythm2: Int = 0,
    var volumeStyBass: Int = 0,
    var volumeStyChord1: Int = 0,
    var volumeStyChord2: Int = 0,
    var volumeStyPad: Int = 0,
    var volumeStyPhrase1: Int = 0,
    var volumeStyPhrase2: Int = 0,
    var partOnOffStyRhythm1: Boolean = true,
    var partOnOffStyRhythm2: Boolean = true,
    var partOnOffStyBass: Boolean = true,
    var partOnOffStyChord1: Boolean = true,
    var partOnOffStyChord2: Boolean = true,
    var partOnOffStyPad: Boolean = true,
    var partOnOffStyPhrase1: Boolean = true,
    var partOnOffStyPhrase2: Boolean = true,
    var panStyAll: Int = 0,
    var panStyRhythm1: Int = 0,
    var panStyRhythm2: Int = 0,
    var panStyBass: Int = 0,
    var panStyChord1: Int = 0,
    var panStyChord2: Int = 0,
    var panStyPad: Int = 0,
    var panStyPhrase1: Int = 0,
    var panStyPhrase2: Int = 0,
    var revDepthStyAll: Int = 0,
    var revDepthStyRhythm1: Int = 0,
    var revDepthStyRhythm2: Int = 0,
    var revDepthStyBass: Int = 0,
    var revDepthStyChord1: Int = 0,
    var revDepthStyChord2: Int = 0,
    var revDepthStyPad: Int = 0,
    var revDepthStyPhrase1: Int = 0,
    var revDepthStyPhrase2: Int = 0,
    var chordDetectionAreaSoundOnOff: Boolean = true,
    var introOnOff: Boolean = true,
    var endingOnOff: Boolean = true,
) : RealmObject() {
    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String = id
    // The parameter is a non-null String on a public function, so Kotlin checks it on entry. A
    // null passed from Java fails there instead of being stored. The id's format is not checked.
    open fun `realmSet$id`(value: String) {
        id = value
    }
    // The eight voiceNum pairs cover the parts without an All entry. Each getter returns the
    // stored Int, and each setter overwrites it with any Int as given; negatives and large values
    // are kept unchanged, since nothing here clamps.
    open fun `realmGet$voiceNumStyRhythm1`(): Int = voiceNumStyRhythm1
    open fun `realmSet$voiceNumStyRhythm1`(value: Int) {
        voiceNumStyRhythm1 = value
    }
    open fun `realmGet$voiceNumStyRhythm2`(): Int = voiceNumStyRhythm2
    open fun `realmSet$voiceNumStyRhythm2`(value: Int) {
        voiceNumStyRhythm2 = value
    }
    open fun `realmGet$voiceNumStyBass`(): Int = voiceNumStyBass
    open fun `realmSet$voiceNumStyBass`(value: Int) {
        voiceNumStyBass = value
    }
    open fun `realmGet$voiceNumStyChord1`(): Int = voiceNumStyChord1
    open fun `realmSet$voiceNumStyChord1`(value: Int) {
        voiceNumStyChord1 = value
    }
    open fun `realmGet$voiceNumStyChord2`(): Int = voiceNumStyChord2
    open fun `realmSet$voiceNumStyChord2`(value: Int) {
        voiceNumStyChord2 = value
    }
    open fun `realmGet$voiceNumStyPad`(): Int = voiceNumStyPad
    open fun `realmSet$voiceNumStyPad`(value: Int) {
        voiceNumStyPad = value
    }
    open fun `realmGet$voiceNumStyPhrase1`(): Int = voiceNumStyPhrase1
    open fun `realmSet$voiceNumStyPhrase1`(value: Int) {
        voiceNumStyPhrase1 = value
    }
    open fun `realmGet$voiceNumStyPhrase2`(): Int = voiceNumStyPhrase2
    open fun `realmSet$voiceNumStyPhrase2`(value: Int) {
        voiceNumStyPhrase2 = value
    }
    // styleSelect and styleControl are independent Ints, so writing one never changes the other or
    // any section field.
    open fun `realmGet$styleSelect`(): Int = styleSelect
    open fun `realmSet$styleSelect`(value: Int) {
        styleSelect = value
    }
    open fun `realmGet$styleControl`(): Int = styleControl
    open fun `realmSet$styleControl`(value: Int) {
        styleControl = value
    }
    // The getter returns true for a fresh instance, because the constructor default is true, until
    // a setter or constructor argument changes it.
    open fun `realmGet$styleSyncStartOnOff`(): Boolean = styleSyncStartOnOff
    open fun `realmSet$styleSyncStartOnOff`(value: Boolean) {
        styleSyncStartOnOff = value
    }
    open fun `realmGet$styleSectionSelect`(): String = styleSectionSelect
    // Like the id setter, this rejects a null from Java callers at entry through Kotlin's
    // parameter check. Any non-null string, including an empty one, is stored as given.
    open fun `realmSet$styleSectionSelect`(value: String) {
        styleSectionSelect = value
    }
    // sectionStatusCurrent and sectionStatusReserve are stored separately. Setting the reserve
    // value does not move it into current, and no method here links the two.
    open fun `realmGet$sectionStatusCurrent`(): Int = sectionStatusCurrent
    open fun `realmSet$sectionStatusCurrent`(value: Int) {
        sectionStatusCurrent = value
    }
    open fun `realmGet$sectionStatusReserve`(): Int = sectionStatusReserve
    open fun `realmSet$sectionStatusReserve`(value: Int) {
        sectionStatusReserve = value
    }
    // autoSectionChange, secChangeTiming and secChangeSensitivity are three unrelated Ints at this
    // level. Any pairing between them has to be kept by whoever writes them.
    open fun `realmGet$autoSectionChange`(): Int = autoSectionChange
    open fun `realmSet$autoSectionChange`(value: Int) {
        autoSectionChange = value
    }
    open fun `realmGet$secChangeTiming`(): Int = secChangeTiming
    open fun `realmSet$secChangeTiming`(value: Int) {
        secChangeTiming = value
    }
    open fun `realmGet$secChangeSensitivity`(): Int = secChangeSensitivity
    open fun `realmSet$secChangeSensitivity`(value: Int) {
        secChangeSensitivity = value
    }
    open fun `realmGet$styleTempoReset`(): Int = styleTempoReset
    open fun `realmSet$styleTempoReset`(value: Int) {
        styleTempoReset = value
    }
    open fun `realmGet$fingeringType`(): Int = fingeringType
    open fun `realmSet$fingeringType`(value: Int) {
        fingeringType = value
    }
    open fun `realmGet$chordDetectArea`(): Int = chordDetectArea
    open fun `realmSet$chordDetectArea`(value: Int) {
        chordDetectArea = value
    }
    // secChangeExecuting is a plain Int like the others; the class does not update it when section
    // fields change.
    open fun `realmGet$secChangeExecuting`(): Int = secChangeExecuting
    open fun `realmSet$secChangeExecuting`(value: Int) {
        secChangeExecuting = value
    }
    // dynamicsCntOnOff is an Int, unlike the Boolean OnOff fields, so these accessors take and
    // return Int values rather than true or false.
    open fun `realmGet$dynamicsCntOnOff`(): Int = dynamicsCntOnOff
    open fun `realmSet$dynamicsCntOnOff`(value: Int) {
        dynamicsCntOnOff = value
    }
    open fun `realmGet$dynamicsCntExecuting`(): Int = dynamicsCntExecuting
    open fun `realmSet$dynamicsCntExecuting`(value: Int) {
        dynamicsCntExecuting = value
    }
    // styleTempo and relTempoStyle are separate stored values, and neither is derived from the
    // other. Setting styleTempo to 120 leaves relTempoStyle at whatever it held before, 0 by
    // default.
    open fun `realmGet$styleTempo`(): Int = styleTempo
    open fun `realmSet$styleTempo`(value: Int) {
        styleTempo = value
    }
    open fun `realmGet$relTempoStyle`(): Int = relTempoStyle
    open fun `realmSet$relTempoStyle`(value: Int) {
        relTempoStyle = value
    }
    // splitpointStyle is stored as a raw Int, with no check against any key range.
    open fun `realmGet$splitpointStyle`(): Int = splitpointStyle
    open fun `realmSet$splitpointStyle`(value: Int) {
        splitpointStyle = value
    }
    // The All volume is kept apart from the per-part volumes, and writing it does not rescale
    // them. For example, with volumeStyBass at 80, setting volumeStyAll to 50 still leaves the
    // bass getter returning 80.
    open fun `realmGet$volumeStyAll`(): Int = volumeStyAll
    open fun `realmSet$volumeStyAll`(value: Int) {
        volumeStyAll = value
    }
    open fun `realmGet$volumeStyRhythm1`(): Int = volumeStyRhythm1
    open fun `realmSet$volumeStyRhythm1`(value: Int) {
        volumeStyRhythm1 = value
    }
    open fun `realmGet$volumeStyRhythm2`(): Int = volumeStyRhythm2
    open fun `realmSet$volumeStyRhythm2`(value: Int) {
        volumeStyRhythm2 = value
    }
    open fun `realmGet$volumeStyBass`(): Int = volumeStyBass
    open fun `realmSet$volumeStyBass`(value: Int) {
        volumeStyBass = value
    }
    open fun `realmGet$volumeStyChord1`(): Int = volumeStyChord1
    open fun `realmSet$volumeStyChord1`(value: Int) {
        volumeStyChord1 = value
    }
    open fun `realmGet$volumeStyChord2`(): Int = volumeStyChord2
    open fun `realmSet$volumeStyChord2`(value: Int) {
        volumeStyChord2 = value
    }
    open fun `realmGet$volumeStyPad`(): Int = volumeStyPad
    open fun `realmSet$volumeStyPad`(value: Int) {
        volumeStyPad = value
    }
    open fun `realmGet$volumeStyPhrase1`(): Int = volumeStyPhrase1
    open fun `realmSet$volumeStyPhrase1`(value: Int) {
        volumeStyPhrase1 = value
    }
    open fun `realmGet$volumeStyPhrase2`(): Int = volumeStyPhrase2
    open fun `realmSet$volumeStyPhrase2`(value: Int) {
        volumeStyPhrase2 = value
    }
    // The partOnOff group has no All entry, and each part defaults to true. Turning one part off
    // touches only that part's field, and the matching volume, pan and revDepth values stay as
    // they were.
    open fun `realmGet$partOnOffStyRhythm1`(): Boolean = partOnOffStyRhythm1
    open fun `realmSet$partOnOffStyRhythm1`(value: Boolean) {
        partOnOffStyRhythm1 = value
    }
    open fun `realmGet$partOnOffStyRhythm2`(): Boolean = partOnOffStyRhythm2
    open fun `realmSet$partOnOffStyRhythm2`(value: Boolean) {
        partOnOffStyRhythm2 = value
    }
    open fun `realmGet$partOnOffStyBass`(): Boolean = partOnOffStyBass
    open fun `realmSet$partOnOffStyBass`(value: Boolean) {
        partOnOffStyBass = value
    }
    open fun `realmGet$partOnOffStyChord1`(): Boolean = partOnOffStyChord1
    open fun `realmSet$partOnOffStyChord1`(value: Boolean) {
        partOnOffStyChord1 = value
    }
    open fun `realmGet$partOnOffStyChord2`(): Boolean = partOnOffStyChord2
    open fun `realmSet$partOnOffStyChord2`(value: Boolean) {
        partOnOffStyChord2 = value
    }
    open fun `realmGet$partOnOffStyPad`(): Boolean = partOnOffStyPad
    open fun `realmSet$partOnOffStyPad`(value: Boolean) {
        partOnOffStyPad = value
    }
    open fun `realmGet$partOnOffStyPhrase1`(): Boolean = partOnOffStyPhrase1
    open fun `realmSet$partOnOffStyPhrase1`(value: Boolean) {
        partOnOffStyPhrase1 = value
    }
    open fun `realmGet$partOnOffStyPhrase2`(): Boolean = partOnOffStyPhrase2
    open fun `realmSet$partOnOffStyPhrase2`(value: Boolean) {
        partOnOffStyPhrase2 = value
    }
    // Pan follows the volume layout: one All value and then the eight parts, each stored on its
    // own with no link between All and the parts.
    open fun `realmGet$panStyAll`(): Int = panStyAll
    open fun `realmSet$panStyAll`(value: Int) {
        panStyAll = value
    }
    open fun `realmGet$panStyRhythm1`(): Int = panStyRhythm1
    open fun `realmSet$panStyRhythm1`(value: Int) {
        panStyRhythm1 = value
    }
    open fun `realmGet$panStyRhythm2`(): Int = panStyRhythm2
    open fun `realmSet$panStyRhythm2`(value: Int) {
        panStyRhythm2 = value
    }
    open fun `realmGet$panStyBass`(): Int = panStyBass
    open fun `realmSet$panStyBass`(value: Int) {
        panStyBass = value
    }
    open fun `realmGet$panStyChord1`(): Int = panStyChord1
    open fun `realmSet$panStyChord1`(value: Int) {
        panStyChord1 = value
    }
    open fun `realmGet$panStyChord2`(): Int = panStyChord2
    open fun `realmSet$panStyChord2`(value: Int) {
        panStyChord2 = value
    }
    open fun `realmGet$panStyPad`(): Int = panStyPad
    open fun `realmSet$panStyPad`(value: Int) {
        panStyPad = value
    }
    open fun `realmGet$panStyPhrase1`(): Int = panStyPhrase1
    open fun `realmSet$panStyPhrase1`(value: Int) {
        panStyPhrase1 = value
    }
    open fun `realmGet$panStyPhrase2`(): Int = panStyPhrase2
    open fun `realmSet$panStyPhrase2`(value: Int) {
        panStyPhrase2 = value
    }
    // The revDepth group repeats the same nine-field layout as volume and pan. Each setter stores
    // its Int directly, and the getter reads it back unchanged.
    open fun `realmGet$revDepthStyAll`(): Int = revDepthStyAll
    open fun `realmSet$revDepthStyAll`(value: Int) {
        revDepthStyAll = value
    }
    open fun `realmGet$revDepthStyRhythm1`(): Int = revDepthStyRhythm1
    open fun `realmSet$revDepthStyRhythm1`(value: Int) {
        revDepthStyRhythm1 = value
    }
    open fun `realmGet$revDepthStyRhythm2`(): Int = revDepthStyRhythm2
    open fun `realmSet$revDepthStyRhythm2`(value: Int) {
        revDepthStyRhythm2 = value
    }
    open fun `realmGet$revDepthStyBass`(): Int = revDepthStyBass
    open fun `realmSet$revDepthStyBass`(value: Int) {
        revDepthStyBass = value
    }
    open fun `realmGet$revDepthStyChord1`(): Int = revDepthStyChord1
    open fun `realmSet$revDepthStyChord1`(value: Int) {
        revDepthStyChord1 = value
    }
    open fun `realmGet$revDepthStyChord2`(): Int = revDepthStyChord2
    open fun `realmSet$revDepthStyChord2`(value: Int) {
        revDepthStyChord2 = value
    }
    open fun `realmGet$revDepthStyPad`(): Int = revDepthStyPad
    open fun `realmSet$revDepthStyPad`(value: Int) {
        revDepthStyPad = value
    }
    open fun `realmGet$revDepthStyPhrase1`(): Int = revDepthStyPhrase1
    open fun `realmSet$revDepthStyPhrase1`(value: Int) {
        revDepthStyPhrase1 = value
    }
    open fun `realmGet$revDepthStyPhrase2`(): Int = revDepthStyPhrase2
    open fun `realmSet$revDepthStyPhrase2`(value: Int) {
        revDepthStyPhrase2 = value
    }
    // The last three properties are Booleans that default to true, each with an independent pair
    // of accessors.
    open fun `realmGet$chordDetectionAreaSoundOnOff`(): Boolean = chordDetectionAreaSoundOnOff
    open fun `realmSet$chordDetectionAreaSoundOnOff`(value: Boolean) {
        chordDetectionAreaSoundOnOff = value
    }
    open fun `realmGet$introOnOff`(): Boolean = introOnOff
    open fun `realmSet$introOnOff`(value: Boolean) {
        introOnOff = value
    }
    // This is the final pair. The pairs run in the same order as the constructor properties, so a
    // property added at the end of the constructor fits with a pair added after this one.
    open fun `realmGet$endingOnOff`(): Boolean = endingOnOff
    open fun `realmSet$endingOnOff`(value: Boolean) {
        endingOnOff = value
    }
}
