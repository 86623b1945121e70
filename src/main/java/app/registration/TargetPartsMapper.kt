/*
 * Builds per-part value lists from the app state, one list for each transform method.
 * Keyboard-part transforms keep only the parts whose own supports check passes against state.spec.
 * Each kept part's type is paired with its current volume, on/off, octave, voice, reverb or
 * chorus. Pedal transforms instead gate the whole list on one spec flag and read glide or pitch
 * values from state.utility.pedal. The output keeps the input order and leaves out filtered parts.
 */
package app.registration

import app.model3.PartBool
import app.model3.PartInt
import app.model3.PedalPartInt
import app.model3.PedalPartPedalAssignValue
import app.model3.PedalPartUpDownGlideValue
import app.model3.PedalPartUpDownPitchValue
import app.model3.SongPartBool
import app.model3.VoiceIdValue
import app.settings7.IconFlag
import app.settings7.OverlayFlag
import app.settings7.StereoFlag
import app.settings7.SyncFlag
import app.song.SongPart
import app.state.AppState
import app.state.KeyboardPart
import app.state.TextAlignment

class TargetPartsMapper : ListTransformer {
    /**
     * Example: for parts [A, B] where only B supports volume, the result is one PartInt holding
     * B's type and B's current volume.
     */
    override fun transformA(state: AppState, targetParts: List<KeyboardPart>): List<PartInt> {
        return targetParts
            .filter { it.supportsVolume(state.spec) }
            .mapNotNull {
                PartInt(it.toPartType(), state.part.volume(it).value)
            }
    }

    override fun transformB(state: AppState, targetParts: List<KeyboardPart>): List<PartBool> {
        return targetParts
            .filter { it.supportsOnOff(state.spec) }
            .mapNotNull {
                PartBool(it.toPartType(), state.part.onOff(it).value)
            }
    }

    override fun transformC(
        state: AppState,
        targetParts: List<TextAlignment>
    ): List<PedalPartInt> {
        // The filter ignores the part itself, so when iconFlag is anything but No every given part
        // passes, and otherwise the result is empty.
        return targetParts
            .filter { this.isIconEnabled(state) }
            .mapNotNull {
                // Every passed part needs an entry in glide.times, because the !! throws a
                // NullPointerException for a missing key.
                PedalPartInt(
                    it.toPart(),
                    state.utility.pedal.glide.times
                        .get(it)!!.value
                )
            }
    }

    override fun transformD(
        state: AppState,
        targetParts: List<TextAlignment>
    ): List<PedalPartPedalAssignValue> {
        // Unlike the other pedal transforms, this one checks each part's own pedal-assign support,
        // then converts the stored value with toControlValue.
        return targetParts
            .filter { it.supportsPedalAssign(state.spec) }
            .mapNotNull {
                PedalPartPedalAssignValue(
                    it.toPart(),
                    state.part.pedalAssign(it).value.toControlValue()
                )
            }
    }

    override fun transformE(
        state: AppState,
        targetParts: List<TextAlignment>
    ): List<PedalPartInt> {
        // overlayFlag gates the whole list. Each part must have a glide range entry, or the !!
        // throws.
        return targetParts
            .filter { this.isOverlayEnabled(state) }
            .mapNotNull {
                PedalPartInt(
                    it.toPart(), state.utility.pedal.glide.ranges.get(it)!!
                        .value)
            }
    }

    override fun transformF(state: AppState, targetParts: List<KeyboardPart>): List<PartInt> {
        return targetParts
            .filter { it.supportsOctave(state.spec) }
            .mapNotNull {
                PartInt(
                    it.toPartType(),
                    state.part.octave(it).value
                )
            }
    }

    override fun transformG(
        state: AppState,
        targetParts: List<TextAlignment>
    ): List<PedalPartUpDownGlideValue> {
        // stereoFlag gates the whole list. Glide directions are converted with toGlideValue, and a
        // missing entry throws at the !!.
        return targetParts
            .filter { this.isStereoEnabled(state) }
            .mapNotNull {
                PedalPartUpDownGlideValue(
                    it.toPart(),
                    state.utility.pedal.glide.directions.get(it)!!.value.toGlideValue()
                )
            }
    }

    override fun transformH(state: AppState, targetParts: List<KeyboardPart>): List<VoiceIdValue> {
        return targetParts
            .filter { it.supportsVoice(state.spec) }
            .mapNotNull {
                // A part without a voice is sent with id 0 and the flag cleared
                val voice = state.part.voice(it)
                VoiceIdValue(
                    voice != null,
                    it.toPartType(),
                    voice?.id ?: 0L
                )
            }
    }

    override fun transformI(
        state: AppState,
        targetParts: List<TextAlignment>
    ): List<PedalPartUpDownPitchValue> {
        // syncFlag gates the whole list. Pitch directions, not glide ones, are read here and
        // converted with toSwipeValue.
        return targetParts
            .filter { this.isSyncEnabled(state) }
            .mapNotNull {
                PedalPartUpDownPitchValue(
                    it.toPart(),
                    state.utility.pedal.pitch.directions
                        .get(it)!!.value.toSwipeValue()
                )
            }
    }

    override fun transformJ(state: AppState, targetParts: List<KeyboardPart>): List<PartInt> {
        return targetParts
            .filter { it.supportsReverb(state.spec) }
            .mapNotNull {
                PartInt(it.toPartType(), state.part.reverb(it).value)
            }
    }

    override fun transformK(state: AppState, targetParts: List<SongPart>): List<SongPartBool> {
        // Song parts are filtered with isAvailable, and partEnabled must hold a value for every
        // part that passes, or the !! throws.
        return targetParts
            .filter { it.isAvailable(state.spec) }
            .mapNotNull {
                SongPartBool(
                    it.toSideType(),
                    state.song.partEnabled.get(it)!!
                )
            }
    }

    override fun transformL(state: AppState, targetParts: List<KeyboardPart>): List<PartInt> {
        return targetParts
            .filter { it.supportsChorus(state.spec) }
            .mapNotNull {
                PartInt(
                    it.toPartType(),
                    state.part.chorus(it).value
                )
            }
    }

    /**
     * Each flag check counts any value other than No as enabled.
     */
    fun isOverlayEnabled(state: AppState): Boolean {
        return state.spec.overlayFlag != OverlayFlag.No
    }

    fun isIconEnabled(state: AppState): Boolean {
        return state.spec.iconFlag != IconFlag.No
    }

    fun isStereoEnabled(state: AppState): Boolean {
        return state.spec.stereoFlag != StereoFlag.No
    }

    fun isSyncEnabled(state: AppState): Boolean {
        return state.spec.syncFlag != SyncFlag.No
    }
}
