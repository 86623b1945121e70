/*
 * Stores one set of accompaniment-style settings as a Realm record: the selected style, section
 * and tempo controls, and per-part values for eight parts (Rhythm1, Rhythm2, Bass, Chord1, Chord2,
 * Pad, Phrase1, Phrase2). Voice numbers and part on/off switches exist only per part, while
 * volume, pan and reverb depth also have an "All" field besides the eight parts. The class holds
 * only data and adds no methods of its own, so reads and writes go through the declared
 * ParameterGettable and ParameterSettable interfaces or through the fields directly.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterSettable

/**
 * Realm needs the class to be open and to have a no-argument constructor, which Kotlin generates
 * here because every parameter has a default; id is the primary key, so each stored record needs a
 * distinct id, and a new instance starts with numeric fields at 0, switches on, and an empty
 * styleSectionSelect.
 */
open class CNPStyleParamModel(
    @PrimaryKey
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
    var endingOnOff: Boolean = true
): RealmObject(), ParameterGettable, ParameterSettable
