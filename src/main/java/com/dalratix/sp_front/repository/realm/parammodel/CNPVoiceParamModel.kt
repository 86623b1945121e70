/*
 * Stores one set of instrument voice and part parameters as a Realm object. The constructor gives
 * every field a default. Each field is read and written through its own realmGet$/realmSet$ pair,
 * which copies the value straight to or from the backing field. The fields fall into three kinds:
 * shared settings, per-part triples ending in Main, Layer and Left, and a final group of switches
 * and resonance levels. No accessor checks or converts anything, so whatever value is set is
 * stored and returned unchanged.
 */
package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM, which Realm needs to create instances. The class is open so that subclasses can override
 * its accessors. A new object starts with every Int at 0 and every Boolean at true.
 */
open class CNPVoiceParamModel(
    private var id: String = "00000000-0000-0000-0000-000000000000",
    private var keyboardOctave: Int = 0,
    private var voiceSelectMain: Int = 0,
    private var voiceSelectLayer: Int = 0,
    private var voiceSelectLeft: Int = 0,
    private var voiceNumMain: Int = 0,
    private var voiceNumLayer: Int = 0,
    private var voiceNumLeft: Int = 0,
    private var vrmOnOff: Boolean = true,
    private var vrmDamperReson: Int = 0,
    private var vrmStringReson: Int = 0,
    private var vrmRevDepth: Int = 0,
    private var keyOffSampling: Int = 0,
    private var lidPosition: Int = 0,

    private var keyTune: String = "",
    private var keyVolume: String = "",

    var splitpointLeft: Int = 0,

    // Part
    private var volumeMain: Int = 0,
    private var volumeLayer: Int = 0,
    private var volumeLeft: Int = 0,
    private var partOnOffMain: Boolean = true,
    private var partOnOffLayer: Boolean = true,
    private var partOnOffLeft: Boolean = true,
    private var panMain: Int = 0,
    private var panLayer: Int = 0,
    private var panLeft: Int = 0,
    private var revDepthMain: Int = 0,
    private var revDepthLayer: Int = 0,
    private var revDepthLeft: Int = 0,
    private var brightnessMain: Int = 0,
    private var partOctaveMain: Int = 0,
    private var partOctaveLayer: Int = 0,
    private var partOctaveLeft: Int = 0,
    private var partVoiceIndexMain: Int = 0,
    private var partVoiceIndexLayer: Int = 0,
    private var partVoiceIndexLeft: Int = 0,

    private var pianoVRMAliquoteResonance: Int = 0,
    private var pianoVRMBodyResonance: Int = 0,
    private var damperResonanceOnOff: Boolean = true,
    private var pianoReverbTypeID: Int = 0,
    private var voiceDisplayModeIsReversal: Boolean = true,
    private var damperNoiseOnOff: Boolean = true,
    private var apvOnOff: Boolean = true
) : RealmObject() {
    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$apvOnOff`(): Boolean = apvOnOff
    // Like every setter in this class, this is a plain assignment with no range check. Callers
    // must pass values that the rest of the program accepts.
    open fun `realmSet$apvOnOff`(value: Boolean) {
        apvOnOff = value
    }
    // Brightness is kept only for Main. Volume, pan, reverb depth, octave, on/off and voice index
    // each have Main, Layer and Left fields.
    open fun `realmGet$brightnessMain`(): Int = brightnessMain
    open fun `realmSet$brightnessMain`(value: Int) {
        brightnessMain = value
    }
    open fun `realmGet$damperNoiseOnOff`(): Boolean = damperNoiseOnOff
    open fun `realmSet$damperNoiseOnOff`(value: Boolean) {
        damperNoiseOnOff = value
    }
    open fun `realmGet$damperResonanceOnOff`(): Boolean = damperResonanceOnOff
    open fun `realmSet$damperResonanceOnOff`(value: Boolean) {
        damperResonanceOnOff = value
    }
    // The setter accepts any string, and nothing in this class makes two records' id values
    // differ.
    open fun `realmGet$id`(): String = id
    open fun `realmSet$id`(value: String) {
        id = value
    }
    open fun `realmGet$keyOffSampling`(): Int = keyOffSampling
    open fun `realmSet$keyOffSampling`(value: Int) {
        keyOffSampling = value
    }
    // keyTune and keyVolume are stored as raw String values. This class neither parses nor checks
    // their content.
    open fun `realmGet$keyTune`(): String = keyTune
    open fun `realmSet$keyTune`(value: String) {
        keyTune = value
    }
    open fun `realmGet$keyVolume`(): String = keyVolume
    open fun `realmSet$keyVolume`(value: String) {
        keyVolume = value
    }
    // keyboardOctave is a separate field from the three partOctave fields. Setting one does not
    // change the others.
    open fun `realmGet$keyboardOctave`(): Int = keyboardOctave
    open fun `realmSet$keyboardOctave`(value: Int) {
        keyboardOctave = value
    }
    open fun `realmGet$lidPosition`(): Int = lidPosition
    open fun `realmSet$lidPosition`(value: Int) {
        lidPosition = value
    }
    // Pan, octave, on/off, voice index, reverb depth and volume each come as a Main, Layer and
    // Left triple. Setting one part's value leaves the other two as they were.
    open fun `realmGet$panLayer`(): Int = panLayer
    open fun `realmSet$panLayer`(value: Int) {
        panLayer = value
    }
    open fun `realmGet$panLeft`(): Int = panLeft
    open fun `realmSet$panLeft`(value: Int) {
        panLeft = value
    }
    open fun `realmGet$panMain`(): Int = panMain
    open fun `realmSet$panMain`(value: Int) {
        panMain = value
    }
    open fun `realmGet$partOctaveLayer`(): Int = partOctaveLayer
    open fun `realmSet$partOctaveLayer`(value: Int) {
        partOctaveLayer = value
    }
    open fun `realmGet$partOctaveLeft`(): Int = partOctaveLeft
    open fun `realmSet$partOctaveLeft`(value: Int) {
        partOctaveLeft = value
    }
    open fun `realmGet$partOctaveMain`(): Int = partOctaveMain
    open fun `realmSet$partOctaveMain`(value: Int) {
        partOctaveMain = value
    }
    // All three part flags default to true, so a newly built object starts with Main, Layer and
    // Left all true until a setter changes one.
    open fun `realmGet$partOnOffLayer`(): Boolean = partOnOffLayer
    open fun `realmSet$partOnOffLayer`(value: Boolean) {
        partOnOffLayer = value
    }
    open fun `realmGet$partOnOffLeft`(): Boolean = partOnOffLeft
    open fun `realmSet$partOnOffLeft`(value: Boolean) {
        partOnOffLeft = value
    }
    open fun `realmGet$partOnOffMain`(): Boolean = partOnOffMain
    open fun `realmSet$partOnOffMain`(value: Boolean) {
        partOnOffMain = value
    }
    open fun `realmGet$partVoiceIndexLayer`(): Int = partVoiceIndexLayer
    open fun `realmSet$partVoiceIndexLayer`(value: Int) {
        partVoiceIndexLayer = value
    }
    open fun `realmGet$partVoiceIndexLeft`(): Int = partVoiceIndexLeft
    open fun `realmSet$partVoiceIndexLeft`(value: Int) {
        partVoiceIndexLeft = value
    }
    open fun `realmGet$partVoiceIndexMain`(): Int = partVoiceIndexMain
    open fun `realmSet$partVoiceIndexMain`(value: Int) {
        partVoiceIndexMain = value
    }
    // pianoReverbTypeID is an Int like the level fields, and nothing here limits it to a fixed set
    // of values.
    open fun `realmGet$pianoReverbTypeID`(): Int = pianoReverbTypeID
    open fun `realmSet$pianoReverbTypeID`(value: Int) {
        pianoReverbTypeID = value
    }
    // The two pianoVRM resonance values are stored apart from the vrm-prefixed fields. Nothing
    // here links them to vrmOnOff.
    open fun `realmGet$pianoVRMAliquoteResonance`(): Int = pianoVRMAliquoteResonance
    open fun `realmSet$pianoVRMAliquoteResonance`(value: Int) {
        pianoVRMAliquoteResonance = value
    }
    open fun `realmGet$pianoVRMBodyResonance`(): Int = pianoVRMBodyResonance
    open fun `realmSet$pianoVRMBodyResonance`(value: Int) {
        pianoVRMBodyResonance = value
    }
    open fun `realmGet$revDepthLayer`(): Int = revDepthLayer
    open fun `realmSet$revDepthLayer`(value: Int) {
        revDepthLayer = value
    }
    open fun `realmGet$revDepthLeft`(): Int = revDepthLeft
    open fun `realmSet$revDepthLeft`(value: Int) {
        revDepthLeft = value
    }
    open fun `realmGet$revDepthMain`(): Int = revDepthMain
    open fun `realmSet$revDepthMain`(value: Int) {
        revDepthMain = value
    }
    // splitpointLeft is the only public property, so Kotlin also generates an ordinary getter and
    // setter for it that touch the field directly. All other fields are private and can be reached
    // from outside only through these accessor pairs.
    open fun `realmGet$splitpointLeft`(): Int = splitpointLeft
    open fun `realmSet$splitpointLeft`(value: Int) {
        splitpointLeft = value
    }
    open fun `realmGet$voiceDisplayModeIsReversal`(): Boolean = voiceDisplayModeIsReversal
    open fun `realmSet$voiceDisplayModeIsReversal`(value: Boolean) {
        voiceDisplayModeIsReversal = value
    }
    // voiceNum and voiceSelect each keep one Int per part. The class does not tie them together,
    // so updating one leaves the other unchanged.
    open fun `realmGet$voiceNumLayer`(): Int = voiceNumLayer
    open fun `realmSet$voiceNumLayer`(value: Int) {
        voiceNumLayer = value
    }
    open fun `realmGet$voiceNumLeft`(): Int = voiceNumLeft
    open fun `realmSet$voiceNumLeft`(value: Int) {
        voiceNumLeft = value
    }
    open fun `realmGet$voiceNumMain`(): Int = voiceNumMain
    open fun `realmSet$voiceNumMain`(value: Int) {
        voiceNumMain = value
    }
    open fun `realmGet$voiceSelectLayer`(): Int = voiceSelectLayer
    open fun `realmSet$voiceSelectLayer`(value: Int) {
        voiceSelectLayer = value
    }
    open fun `realmGet$voiceSelectLeft`(): Int = voiceSelectLeft
    open fun `realmSet$voiceSelectLeft`(value: Int) {
        voiceSelectLeft = value
    }
    open fun `realmGet$voiceSelectMain`(): Int = voiceSelectMain
    open fun `realmSet$voiceSelectMain`(value: Int) {
        voiceSelectMain = value
    }
    // The three volume fields all default to 0, and like the other levels they accept any Int,
    // including negative values.
    open fun `realmGet$volumeLayer`(): Int = volumeLayer
    open fun `realmSet$volumeLayer`(value: Int) {
        volumeLayer = value
    }
    open fun `realmGet$volumeLeft`(): Int = volumeLeft
    open fun `realmSet$volumeLeft`(value: Int) {
        volumeLeft = value
    }
    open fun `realmGet$volumeMain`(): Int = volumeMain
    open fun `realmSet$volumeMain`(value: Int) {
        volumeMain = value
    }
    open fun `realmGet$vrmDamperReson`(): Int = vrmDamperReson
    open fun `realmSet$vrmDamperReson`(value: Int) {
        vrmDamperReson = value
    }
    // vrmOnOff defaults to true while the three vrm level fields default to 0. The flag and the
    // levels are stored independently.
    open fun `realmGet$vrmOnOff`(): Boolean = vrmOnOff
    open fun `realmSet$vrmOnOff`(value: Boolean) {
        vrmOnOff = value
    }
    open fun `realmGet$vrmRevDepth`(): Int = vrmRevDepth
    open fun `realmSet$vrmRevDepth`(value: Int) {
        vrmRevDepth = value
    }
    // This is the last pair. The pairs are listed alphabetically, and every constructor field has
    // exactly one, so a new field needs both a constructor parameter and its own pair.
    open fun `realmGet$vrmStringReson`(): Int = vrmStringReson
    open fun `realmSet$vrmStringReson`(value: Int) {
        vrmStringReson = value
    }
}
