/*
 * Holds one stored set of default values for a piano voice's settings as a Realm object. The
 * defaults of the constructor arguments are also the starting values. Outside code reads the
 * settings through public getters. After construction it can change them only through the open
 * realmGet/realmSet pairs, and each pair reads or writes one backing field. Every constructor
 * parameter has a default, so Kotlin also emits the no-argument constructor that Realm needs to
 * create instances.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/** Realm model holding the default settings of a piano voice. */
open class CNPPianoVoiceDefaults(
    id: Int = 0,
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
    apvOnOff: Boolean = true
): RealmObject() {
    /**
     * id has no public getter, so realmGet$id is the only way to read it from outside; it is 0
     * when the constructor is called without arguments.
     */
    private var id: Int = id
    /**
     * Each setting below has a public getter but a private setter, so after construction only this
     * class's own methods, such as the realmSet methods, can change it.
     */
    var VRMOnOff: Boolean = VRMOnOff
    private set
    var VRMDamperReson: Int = VRMDamperReson
    private set
    var VRMStringReson: Int = VRMStringReson
    private set
    var pianoVRMAliquoteResonance: Int = pianoVRMAliquoteResonance
    private set
    var pianoVRMBodyResonance: Int = pianoVRMBodyResonance
    private set
    var damperNoiseOnOff: Boolean = damperNoiseOnOff
    private set
    /**
     * Default values: the four resonance levels and keyOffSampling start at 5, revDepth at 10,
     * lidPosition and brightness at 0, and keyTune and keyVolume as empty strings.
     */
    var revDepth: Int = revDepth
    private set
    var keyOffSampling: Int = keyOffSampling
    private set
    var lidPosition: Int = lidPosition
    private set
    var brightness: Int = brightness
    private set
    var keyTune: String = keyTune
    private set
    var keyVolume: String = keyVolume
    private set
    var damperResonanceOnOff: Boolean = damperResonanceOnOff
    private set
    var apvOnOff: Boolean = apvOnOff
    private set

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): Int = id
    /**
     * These accessors are public and open, so unlike the private property setters they let any
     * caller overwrite a field. Each one assigns value straight to its backing field with no range
     * check.
     */
    open fun `realmSet$id`(value: Int) {
        id = value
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
    /**
     * keyTune and keyVolume are non-null Strings, so a Kotlin caller cannot pass null here.
     */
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
}
