/*
 * Captures a snapshot of one piano's sound settings, identified by id, with per-key tune and
 * volume maps from key number to Double. create takes every value and has no defaults. It hands
 * the maps to the private constructor, and the init block then passes them through the keyTune and
 * keyVolume setters, each of which stores a new mutable map. As a result, later edits to a map
 * passed in do not reach the stored state. The public getters expose the stored maps only as
 * read-only Map views.
 */
package app.layout

import app.model2.StepValue
import app.settings7.ScreenState as LidPosition
import app.state.Language

data class PianoBackupState private constructor(
    var id: Long,

    var isVRMOn: Boolean,

    var vrmDamperResonance: Long,

    var vrmStringResonance: Long,

    var vrmAliquoteResonance: Long,

    var vrmBodyResonance: Long,

    var isDamperNoiceOn: Boolean,

    var reverbDepth: Long,

    var keyOffSampling: Long,

    var lidPosition: LidPosition,

    var brightness: Long,

    var isDamperResonanceOn: Boolean,

    var isGrandExpressionModeling: Boolean,

    private var _keyTune: MutableMap<Long, Double>,

    private var _keyVolume: MutableMap<Long, Double>,
) {
    /**
     * Assigning replaces the whole map with a new one; there is no setter for a single key.
     */
    var keyTune: Map<Long, Double>
        get() = _keyTune
        set(value) {
            _keyTune = value.toMutableMap()
        }

    var keyVolume: Map<Long, Double>
        get() = _keyVolume
        set(value) {
            _keyVolume = value.toMutableMap()
        }

    init {
        // This also runs for the data-class copy(), whose generated call passes the same maps, so
        // the copy and the original end up with separate maps. equals and hashCode include both
        // private maps because they are constructor properties, so two states compare by map
        // contents.
        keyTune = _keyTune.toMutableMap()
        keyVolume = _keyVolume.toMutableMap()
    }

    companion object {
        fun create(
            id: Long,
            isVRMOn: Boolean,
            vrmDamperResonance: Long,
            vrmStringResonance: Long,
            vrmAliquoteResonance: Long,
            vrmBodyResonance: Long,
            isDamperNoiceOn: Boolean,
            reverbDepth: Long,
            keyOffSampling: Long,
            lidPosition: LidPosition,
            brightness: Long,
            isDamperResonanceOn: Boolean,
            isGrandExpressionModeling: Boolean,

            keyTune: Map<Long, Double>,
            keyVolume: Map<Long, Double>,
        ): PianoBackupState {
            return PianoBackupState(
                id = id,
                isVRMOn = isVRMOn,
                vrmDamperResonance = vrmDamperResonance,
                vrmStringResonance = vrmStringResonance,
                vrmAliquoteResonance = vrmAliquoteResonance,
                vrmBodyResonance = vrmBodyResonance,
                isDamperNoiceOn = isDamperNoiceOn,
                reverbDepth = reverbDepth,
                keyOffSampling = keyOffSampling,
                lidPosition = lidPosition,
                brightness = brightness,
                isDamperResonanceOn = isDamperResonanceOn,
                isGrandExpressionModeling = isGrandExpressionModeling,

                _keyTune = keyTune.toMutableMap(),
                _keyVolume = keyVolume.toMutableMap(),
            )
        }
    }
}
