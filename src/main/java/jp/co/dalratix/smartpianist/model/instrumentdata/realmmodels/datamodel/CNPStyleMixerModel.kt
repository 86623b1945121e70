package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable

/**
 * Open, with a default for every constructor parameter, so Kotlin also generates the no-argument
 * constructor Realm needs to instantiate and subclass the model. The primary key id must be unique
 * among stored objects of this class.
 */
open class CNPStyleMixerModel(
    @PrimaryKey var id: String = "",
    volumeStyRhythm1: Int = 100,
    volumeStyRhythm2: Int = 100,
    volumeStyBass: Int = 100,
    volumeStyChord1: Int = 100,
    volumeStyChord2: Int = 100,
    volumeStyPad: Int = 100,
    volumeStyPhrase1: Int = 100,
    volumeStyPhrase2: Int = 100,
    panStyRhythm1: Int = 64,
    panStyRhythm2: Int = 64,
    panStyBass: Int = 64,
    panStyChord1: Int = 64,
    panStyChord2: Int = 64,
    panStyPad: Int = 64,
    panStyPhrase1: Int = 64,
    panStyPhrase2: Int = 64,
    revDepthStyRhythm1: Int = 0,
    revDepthStyRhythm2: Int = 0,
    revDepthStyBass: Int = 0,
    revDepthStyChord1: Int = 0,
    revDepthStyChord2: Int = 0,
    revDepthStyPad: Int = 0,
    revDepthStyPhrase1: Int = 0,
    revDepthStyPhrase2: Int = 0
) : RealmObject(), ParameterGettable {

    /**
     * Each of the eight style parts has a volume, pan and reverb depth. Unless given other values,
     * a new record starts at volume 100, pan 64 and depth 0.
     */
    var volumeStyRhythm1: Int = volumeStyRhythm1
    var volumeStyRhythm2: Int = volumeStyRhythm2
    var volumeStyBass: Int = volumeStyBass
    var volumeStyChord1: Int = volumeStyChord1
    var volumeStyChord2: Int = volumeStyChord2
    var volumeStyPad: Int = volumeStyPad
    var volumeStyPhrase1: Int = volumeStyPhrase1
    var volumeStyPhrase2: Int = volumeStyPhrase2
    var panStyRhythm1: Int = panStyRhythm1
    var panStyRhythm2: Int = panStyRhythm2
    var panStyBass: Int = panStyBass
    var panStyChord1: Int = panStyChord1
    var panStyChord2: Int = panStyChord2
    var panStyPad: Int = panStyPad
    var panStyPhrase1: Int = panStyPhrase1
    var panStyPhrase2: Int = panStyPhrase2
    var revDepthStyRhythm1: Int = revDepthStyRhythm1
    var revDepthStyRhythm2: Int = revDepthStyRhythm2
    var revDepthStyBass: Int = revDepthStyBass
    var revDepthStyChord1: Int = revDepthStyChord1
    var revDepthStyChord2: Int = revDepthStyChord2
    var revDepthStyPad: Int = revDepthStyPad
    var revDepthStyPhrase1: Int = revDepthStyPhrase1
    var revDepthStyPhrase2: Int = revDepthStyPhrase2
}
