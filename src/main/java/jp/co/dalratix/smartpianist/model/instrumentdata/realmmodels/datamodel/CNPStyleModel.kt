/*
 * Stores one style as a Realm record: its localized titles and categories, its type, an icon id,
 * its default tempo and time signature, a favorite flag and four mixer parameter sets, one for
 * each main section. getValue reads one stored mixer value. It first picks the mixer object for
 * the requested section, then takes the field that matches the parameter id.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection

/**
 * The class is open and every constructor parameter has a default because Realm subclasses it and
 * builds it without arguments. id is the primary key, and the indexed text fields support title,
 * type and category queries.
 */
open class CNPStyleModel(
    @PrimaryKey
    var id: Int = 0,
    var path: String = "",
    var gid: Int = 0,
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
    var iconID: String = "",
    var default_bpm: Int = 0,
    var default_ts_n: Int = 4,
    var default_ts_d: Int = 4,
    var paramsSecA :CNPStyleMixerModel = CNPStyleMixerModel(),
    var paramsSecB :CNPStyleMixerModel = CNPStyleMixerModel(),
    var paramsSecC :CNPStyleMixerModel = CNPStyleMixerModel(),
    var paramsSecD :CNPStyleMixerModel = CNPStyleMixerModel(),
    var isFavorite :Boolean = false,
) : RealmObject() {

    /**
     * The result is untyped, so callers must cast it. A section other than mainA to mainD throws
     * IllegalStateException, while an unknown parameter id returns null. For example,
     * getValue(Pid.PAN_STY_BASS, StyleSection.mainC) returns paramsSecC.panStyBass.
     */
    fun getValue(paramID: Pid, sec: StyleSection): Any? {
        // with makes the chosen mixer the receiver, so the bare names in the inner when are that
        // mixer's fields.
        return with(
            when (sec) {
                StyleSection.mainA -> paramsSecA
                StyleSection.mainB -> paramsSecB
                StyleSection.mainC -> paramsSecC
                StyleSection.mainD -> paramsSecD
                // Only the four style sections carry mixer parameters
                else -> throw IllegalStateException()
            }
        ) {
            // This covers 24 ids: volume, pan and reverb depth for each of eight parts.
            when (paramID) {
                Pid.VOLUME_STY_RHYTHM1 -> volumeStyRhythm1
                Pid.VOLUME_STY_RHYTHM2 -> volumeStyRhythm2
                Pid.VOLUME_STY_BASS -> volumeStyBass
                Pid.VOLUME_STY_CHORD1 -> volumeStyChord1
                Pid.VOLUME_STY_CHORD2 -> volumeStyChord2
                Pid.VOLUME_STY_PAD -> volumeStyPad
                Pid.VOLUME_STY_PHRASE1 -> volumeStyPhrase1
                Pid.VOLUME_STY_PHRASE2 -> volumeStyPhrase2
                Pid.PAN_STY_RHYTHM1 -> panStyRhythm1
                Pid.PAN_STY_RHYTHM2 -> panStyRhythm2
                Pid.PAN_STY_BASS -> panStyBass
                Pid.PAN_STY_CHORD1 -> panStyChord1
                Pid.PAN_STY_CHORD2 -> panStyChord2
                Pid.PAN_STY_PAD -> panStyPad
                Pid.PAN_STY_PHRASE1 -> panStyPhrase1
                Pid.PAN_STY_PHRASE2 -> panStyPhrase2
                Pid.REV_DEPTH_STY_RHYTHM1 -> revDepthStyRhythm1
                Pid.REV_DEPTH_STY_RHYTHM2 -> revDepthStyRhythm2
                Pid.REV_DEPTH_STY_BASS -> revDepthStyBass
                Pid.REV_DEPTH_STY_CHORD1 -> revDepthStyChord1
                Pid.REV_DEPTH_STY_CHORD2 -> revDepthStyChord2
                Pid.REV_DEPTH_STY_PAD -> revDepthStyPad
                Pid.REV_DEPTH_STY_PHRASE1 -> revDepthStyPhrase1
                Pid.REV_DEPTH_STY_PHRASE2 -> revDepthStyPhrase2
                else -> null
            }
        }
    }

}
