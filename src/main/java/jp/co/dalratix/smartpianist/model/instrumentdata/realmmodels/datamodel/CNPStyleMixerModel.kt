/*
 * Persists one style mixer setting per id as a Realm object: a volume, a pan and a reverb depth
 * for each of eight style parts (two rhythm, bass, two chord, pad and two phrase). Values enter
 * through the constructor or the plain properties, and Realm reads and writes them through the
 * paired realmGet$/realmSet$ accessors. No value is range-checked or derived anywhere in the file.
 * Whatever the caller stores is what Realm persists and what is read back.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable

/**
 * The class is open and every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. CNPStyleMixerModel() gives all eight volumes 100, all eight pans 64 and
 * all eight reverb depths 0. Because id is the Realm primary key, inserting a second object with
 * an existing id by plain copy is rejected by Realm. Only an insert-or-update call overwrites the
 * stored row.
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
     * Each property is seeded from the constructor parameter of the same name, which that name
     * shadows only inside these initializers. Swapping two arguments therefore silently swaps two
     * channels' values instead of failing.
     */
    var volumeStyRhythm1: Int = volumeStyRhythm1
    var volumeStyRhythm2: Int = volumeStyRhythm2
    var volumeStyBass: Int = volumeStyBass
    var volumeStyChord1: Int = volumeStyChord1
    var volumeStyChord2: Int = volumeStyChord2
    var volumeStyPad: Int = volumeStyPad
    var volumeStyPhrase1: Int = volumeStyPhrase1
    var volumeStyPhrase2: Int = volumeStyPhrase2
    /**
     * The pan fields follow the same eight-part order as the volume fields, with a constructor
     * default of 64 rather than 100.
     */
    var panStyRhythm1: Int = panStyRhythm1
    var panStyRhythm2: Int = panStyRhythm2
    var panStyBass: Int = panStyBass
    var panStyChord1: Int = panStyChord1
    var panStyChord2: Int = panStyChord2
    var panStyPad: Int = panStyPad
    var panStyPhrase1: Int = panStyPhrase1
    var panStyPhrase2: Int = panStyPhrase2
    /**
     * Reverb depths default to 0 in the constructor. A mixer built without arguments starts every
     * part at that value, not at the volume or pan default.
     */
    var revDepthStyRhythm1: Int = revDepthStyRhythm1
    var revDepthStyRhythm2: Int = revDepthStyRhythm2
    var revDepthStyBass: Int = revDepthStyBass
    var revDepthStyChord1: Int = revDepthStyChord1
    var revDepthStyChord2: Int = revDepthStyChord2
    var revDepthStyPad: Int = revDepthStyPad
    var revDepthStyPhrase1: Int = revDepthStyPhrase1
    var revDepthStyPhrase2: Int = revDepthStyPhrase2

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String = id
    /**
     * Changing id reassigns the primary key of this object, so it must not collide with another
     * stored mixer's id.
     */
    open fun `realmSet$id`(value: String) {
        id = value
    }
    open fun `realmGet$volumeStyRhythm1`(): Int = volumeStyRhythm1
    /**
     * Every setter stores the given value unchanged, with no clamping. Out-of-range input such as
     * -1 or 500 is kept as is.
     */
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
    /**
     * The pan accessor pairs mirror the volume pairs one for one. A part added to one group needs
     * a matching field, parameter and accessor pair in each of the three groups.
     */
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
    /**
     * The reverb depth accessors complete the third group of eight. Together with id, the class
     * holds 25 persisted values, each with exactly one get/set pair.
     */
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
    /**
     * As with every getter here, this returns the property as currently held, whether it came from
     * the constructor default or a later set.
     */
    open fun `realmGet$revDepthStyPhrase2`(): Int = revDepthStyPhrase2
    /**
     * This is the last accessor. Its body writes through the property, the same as the other
     * twenty-four setters.
     */
    open fun `realmSet$revDepthStyPhrase2`(value: Int) {
        revDepthStyPhrase2 = value
    }
}
