/*
 * Writes voice-set values into the app store: per-part volume, octave and reverb depth, the reverb
 * type, and piano brightness. Each method returns a Completable built from dispatchUpdate and
 * picks one of two paths. If updateByVoiceSetValue is true, the given value fills both value slots
 * of the new state object. Otherwise the first slot comes from the given value or from a MIDI
 * control surface query, and the given value still fills the second slot.
 */
package app.backup

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.model2.LongValue
import app.model2.ReverbValue
import app.rx.enhanceCompletable
import app.state.AppState
import app.state.KeyboardPart
import app.state.Reverb
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.ListUtils
import com.dalratix.kotlinutilitylib.clamped
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Both collaborators default to the instances from InjectorHolder's component, and callers can
 * pass their own store and control surface instead.
 */
class VoiceSetValueUpdater(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface()
) : VoiceSetValueUpdate {

    /**
     * When updateByVoiceSetValue is true, useGivenValue is ignored. When both flags are false, the
     * volume is read from the instrument, so a reported 90 with value 100 stores a LongValue
     * holding 90 first and 100 second.
     */
    override fun volume(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable {
        return when {
            updateByVoiceSetValue -> {
                // The range is read from the current state inside the update, so the new value
                // keeps the range the part already had.
                dispatchUpdate<AppState>(store) { s ->
                    s.part.putVolume(part, LongValue(
                        "PartState.volume_" + part, s.part.getVolumeOf(part).range,
                        value, value))
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.volume part " + part + " value " + value +
                            " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
            else -> {
                (if (useGivenValue) Single.just(value) else instrument.getVolume(part)).
                    flatMapCompletable {
                    // The emitted volume, which is either value itself or the instrument's answer,
                    // goes only into the first slot.
                    dispatchUpdate<AppState>(store) { s ->
                        s.part.putVolume(part,
                            LongValue("PartState.volume_" + part, s.part.getVolumeOf(part).range, it, value))
                    }
                }.enhanceCompletable(
                            "UpdateStateWithVoiceSetValuesSS.volume part " +
                                    part + " value " + value + " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
        }
    }

    /**
     * reverbTypeIndex is a position in selectableValues, whereas the instrument yields a reverb id
     * that must be mapped back to a position. In the given-value path, Single.defer reads the
     * store when subscribed, and an out-of-range index then becomes an error of that Single.
     */
    override fun reverbType(reverbTypeIndex: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable {
        return when {
            updateByVoiceSetValue -> {
                // The option at reverbTypeIndex fills both slots, and both selectable lists are
                // carried over unchanged.
                dispatchUpdate<AppState>(store) { s ->
                    s.voice.reverb = (ReverbValue(
                        s.voice.reverb.selectableValues,
                        s.voice.reverb.selectableValuesInPianoRoom,
                        s.voice.reverb.selectableValues[reverbTypeIndex.toInt()],
                        s.voice.reverb.selectableValues[reverbTypeIndex.toInt()]))
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.reverbType reverbTypeIndex " +
                            reverbTypeIndex + " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
            else -> {
                (if (useGivenValue) Single.defer { Single.just(store.state.voice.reverb.selectableValues[reverbTypeIndex.toInt()].id) }
                               else instrument.getReverbType()).
                    flatMapCompletable { reverbId ->
                    dispatchUpdate<AppState>(store) { s ->
                        val indexOfReverbId = ListUtils.indexOfFirstOrNull(s.voice.reverb.selectableValues) { reverb -> reverb.id == reverbId }
                        // No option matches the emitted id, so only the value field is assigned,
                        // via Reverb.fromId.
                        if (indexOfReverbId == null) {
                            // the reported reverb id is not among the known options
                            s.voice.reverb.value = Reverb.fromId(reverbId)
                        } else {
                            // The matched option becomes the first slot and the option at
                            // reverbTypeIndex the second, so the two can differ. For example, the
                            // instrument may report the id of option 2 while reverbTypeIndex is 0.
                            s.voice.reverb = (ReverbValue(s.voice.reverb.selectableValues,
                                s.voice.reverb.selectableValuesInPianoRoom,
                                s.voice.reverb.selectableValues[indexOfReverbId],
                                s.voice.reverb.selectableValues[reverbTypeIndex.toInt()]))
                        }
                    }
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.reverbType reverbTypeIndex " + reverbTypeIndex + " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
        }
    }

    /**
     * Follows the same flow as volume, but uses the part's octave and the instrument's per-part
     * octave query.
     */
    override fun octave(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable {
        return when {
            updateByVoiceSetValue -> {
                dispatchUpdate<AppState>(store) { s ->
                    s.part.putOctave(part,
                        LongValue("PartState.octave_" + part, s.part.getOctaveOf(part).range, value, value))
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.octave part " + part + " value " + value +
                            " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
            else -> {
                (if (useGivenValue) Single.just(value) else instrument.getPartOctave(part)).
                    flatMapCompletable {
                    // The emitted octave is stored without clamping, unlike reverb depth.
                    dispatchUpdate<AppState>(store) { s ->
                        s.part.putOctave(part,
                            LongValue("PartState.octave_" + part, s.part.getOctaveOf(part).range, it, value))
                    }
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.octave part " +
                            part + " value " + value + " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
        }
    }

    /**
     * Follows the same two paths as volume, except that in the second path the emitted depth is
     * clamped into the part's existing range before it is stored.
     */
    override fun reverbDepth(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable {
        return when {
            updateByVoiceSetValue -> {
                dispatchUpdate<AppState>(store) { s ->
                    s.part.putReverbDepth(part,
                        LongValue("PartState.reverbDepth_" + part, s.part.getReverbDepthOf(part).range,
                            value, value))
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.reverbDepth part " + part + " value " +
                            value + " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
            else -> {
                (if (useGivenValue) Single.just(value) else instrument.getReverbDepth(part)).
                    flatMapCompletable {
                    // Both the instrument's answer and a given value are clamped here, and the
                    // second slot keeps value as passed. With a range of 0..127 and an emitted
                    // 130, the first slot would hold 127.
                    dispatchUpdate<AppState>(store) { s ->
                        s.part.putReverbDepth(part,
                            LongValue("PartState.reverbDepth_" + part, s.part.getReverbDepthOf(part).range,
                                it.clamped(s.part.getReverbDepthOf(part).range), value))
                    }
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.reverbDepth part " +
                            part + " value " + value + " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
        }
    }

    /**
     * Brightness applies to the whole piano, so there is no part argument, and the state is
     * written through the piano state's setBrightness.
     */
    override fun brightness(value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable {
        return when {
            updateByVoiceSetValue -> {
                dispatchUpdate<AppState>(store) { s ->
                    s.piano.setBrightness(LongValue(
                        "PianoState.brightness", s.piano.brightness.range,
                        value, value))
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.brightness value " + value +
                            " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
            else -> {
                (if (useGivenValue) Single.just(value) else instrument.getBrightness()).
                    flatMapCompletable {
                    // The emitted brightness fills the first slot and value the second, and the
                    // existing brightness range is kept.
                    dispatchUpdate<AppState>(store) { s ->
                        s.piano.setBrightness(
                            LongValue("PianoState.brightness", s.piano.brightness.range, it, value))
                    }
                }.enhanceCompletable(
                    "UpdateStateWithVoiceSetValuesSS.brightness value " + value + " updateByVoiceSetValue " + updateByVoiceSetValue)
            }
        }
    }
}
