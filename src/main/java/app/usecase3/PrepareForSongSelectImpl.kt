/*
 * Resets parts of the song state in AppStateStore before a song is selected or before one of
 * several preview, recording and style-backing modes starts. Each operation is returned as a
 * Completable labelled through enhanceCompletable. Every operation first requires
 * store.state.song.progress to equal Progress.noRatio and otherwise fails with a logic error
 * before touching state. Most operations clear fields inside store.update via
 * CompletableTasks.fromTask. The audio edit ones instead reset the trimming range through
 * changeTrimmingRangeUC, and style backing uses store.dispatchUpdate. Several chain a call on
 * changeMelodySuppressorOnOffUC with andThen, which is subscribed only after the state change
 * completes without error.
 */
package app.usecase3

import app.audio3.RatioRange
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.initial.MusicComponentApi
import app.model2.Progress
import app.rx.enhanceCompletable
import app.song.ArrangementType
import app.song.SongItem
import app.ralrerix.ArrangePatternConfig
import app.state.PedalAssignMode
import app.store.AppStateStore
import app.store.dispatchUpdate
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

/**
 * Collaborators default to those from InjectorHolder.injector, so other instances can be passed
 * in; the parameters that are used are captured by the lambda fields below rather than kept as
 * properties.
 */
class PrepareForSongSelectImpl(
    store: AppStateStore = InjectorHolder.injector.store(),
    changeMelodySuppressorOnOffUC: MultiControl = InjectorHolder.injector.changeMelodySuppressorOnOffUC(),
    changeTrimmingRangeUC: RatioRange = InjectorHolder.injector.changeTrimmingRangeUC(),
    initialValue: MusicComponentApi = InjectorHolder.injector.initialValue()
) : PrepareForSongSelectSS {

    /**
     * Full reset for a newly chosen song: stores the song and returns edit, recording, analysis,
     * pedal assignment, arrangement, tempo, key, repeat and position data to defaults.
     * changeMelodySuppressorOnOffUC.off() is called when this lambda runs, but its Completable is
     * subscribed only after the store update succeeds; a failed guard skips it.
     */
    private val prepareSong: (SongItem) -> Completable = { song ->
        CompletableTasks.fromTask {
            // Every operation here uses this same guard: any progress other than noRatio aborts
            // with an error and leaves the store untouched.
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            // All the resets below run within one store.update call.
            store.update {
                it.song.setSelectedSong(song)
                it.song.setMidiEditSong(null)
                it.song.setMidiEditFile(null)
                it.song.setMidiEditScore(null)
                it.song.setMidiEditChords(null)
                it.song.setAudioRecSong(null)
                it.song.setAudioRecFile(null)
                it.song.setAudioAnalysis(null)
                it.song.setAudioChords(null)
                it.song.setAudioBeats(null)
                it.song.setRalreRix(null)
                it.song.setPedalAssignTarget(null)
                it.song.setPedalAssignMode(PedalAssignMode.Off)
                it.song.setPedalAssignActive(false)
                it.song.arrangement.set(ArrangementType.Original)
                it.song.setArrangementEdited(false)
                it.song.setArrangePattern(null)
                it.song.setArrangePatternConfig(ArrangePatternConfig.DEFAULT)
                // enable every part again
                for(partKey in it.song.partEnabled)
                    // Only the values of keys already present in partEnabled are overwritten; no
                    // key is added, so an empty map stays empty.
                    it.song.partEnabled[partKey.key]=true
                it.song.setTempo(null)
                it.song.setKeySignature(null)
                it.song.setTempoOverride(null)
                it.song.setRepeatRange(null)
                it.song.setRepeatEnabled(false)
                it.song.setTempoMagnitude(TempoMagnitude.Equal)
                it.song.setTimeSignature(TimeSignature.fourFour)
                it.song.setGuideEnabled(true)
                // Play position and both repeat bounds restart at 0, consistent with the repeat
                // range cleared and repeat disabled above.
                it.song.setPlayPosition(0)
                it.song.setRepeatStart(0)
                it.song.setRepeatEnd(0)

                // These flags are written through their own set calls, turning all three parts
                // back on and melody suppression off.
                it.song.rightPartEnabled.set(true)
                it.song.leftPartEnabled.set(true)
                it.song.backingPartEnabled.set(true)
                it.song.melodySuppressed.set(false)

                it.song.setMasterTune(MasterTune.default)
            }

        }.andThen(changeMelodySuppressorOnOffUC.off())
    }

    /**
     * Clears MIDI recording results and the MIDI edit data; audio recording data is left as it is.
     */
    private val prepareMidiRecPreview: () -> Completable = {
        CompletableTasks.fromTask {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            store.update {
                it.song.setMidiRecSong(null)
                it.song.setMidiRecFile(null)
                it.song.setMidiEditSong(null)
                it.song.setMidiEditFile(null)
                it.song.setMidiEditScore(null)
                it.song.setMidiEditChords(null)
            }
        }
    }

    /**
     * Clears MIDI edit data and audio recording data and marks MIDI editing inactive; unlike the
     * MIDI rec variant, the MIDI rec song and file are kept.
     */
    private val prepareMidiEditPreview: () -> Completable = {
        CompletableTasks.fromTask {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            store.update {
                it.song.setMidiEditSong(null)
                it.song.setMidiEditFile(null)
                it.song.setMidiEditScore(null)
                it.song.setMidiEditChords(null)
                it.song.setAudioRecSong(null)
                it.song.setAudioRecFile(null)
                it.song.setAudioAnalysis(null)
                it.song.setAudioChords(null)
                it.song.setAudioBeats(null)
                it.song.midiEditActive.set(false)
            }
        }
    }

    /**
     * Clears audio recording and analysis results, then chains
     * changeMelodySuppressorOnOffUC.pause().
     */
    private val prepareAudioRecPreview: () -> Completable = {
        CompletableTasks.fromTask {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            store.update {
                it.song.setAudioRecSong(null)
                it.song.setAudioRecFile(null)
                it.song.setAudioAnalysis(null)
                it.song.setAudioChords(null)
                it.song.setAudioBeats(null)
            }
        }.andThen(changeMelodySuppressorOnOffUC.pause())
    }

    /**
     * Clears the same five audio fields as prepareAudioRecPreview, but chains stop() instead of
     * pause().
     */
    private val cancelAudioRecPreview: () -> Completable = {
        CompletableTasks.fromTask {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            store.update {
                it.song.setAudioRecSong(null)
                it.song.setAudioRecFile(null)
                it.song.setAudioAnalysis(null)
                it.song.setAudioChords(null)
                it.song.setAudioBeats(null)
            }
        }.andThen(changeMelodySuppressorOnOffUC.stop())
    }

    /**
     * Completable.defer runs the guard at subscription time, and a throw inside it reaches the
     * subscriber as onError. Otherwise the Completable from changeTrimmingRangeUC.reset() is
     * subscribed. No store fields are cleared here.
     */
    private val prepareAudioEditPreview: () -> Completable = {
        Completable.defer {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            changeTrimmingRangeUC.reset()
        }
    }

    /**
     * Clears only the audio recording and analysis fields, the same set as cancelAudioRecPreview,
     * and chains no suppressor call.
     */
    private val cancelMidiRec: () -> Completable = {
        CompletableTasks.fromTask {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            store.update {
                it.song.setAudioRecSong(null)
                it.song.setAudioRecFile(null)
                it.song.setAudioAnalysis(null)
                it.song.setAudioChords(null)
                it.song.setAudioBeats(null)
            }
        }
    }

    /**
     * Same steps as prepareAudioEditPreview: the guard, then a reset of the trimming range.
     */
    private val cancelAudioEditPreview: () -> Completable = {
        Completable.defer {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            changeTrimmingRangeUC.reset()
        }
    }

    /**
     * Clears audio recording results, pedal assignment and the style backing song via
     * dispatchUpdate, whose returned Completable becomes the deferred source, then chains off().
     */
    private val prepareStyleBacking: () -> Completable = {
        Completable.defer {
            if (store.state.song.progress != Progress.noRatio) {
                throw LogicErrors.createLogicError("noRatio\u306b\u306a\u3063\u3066\u3044\u308b\u524d\u63d0\u3067\u3059\u3002")
            }

            store.dispatchUpdate {
                it.song.setAudioRecSong(null)
                it.song.setAudioRecFile(null)
                it.song.setAudioAnalysis(null)
                it.song.setAudioChords(null)
                it.song.setAudioBeats(null)

                it.song.setPedalAssignTarget(null)

                it.song.setPedalAssignMode(PedalAssignMode.Off)
                it.song.setPedalAssignActive(false)
                it.song.setStyleBackingSong(null)
            }
        }.andThen(changeMelodySuppressorOnOffUC.off())
    }

    /**
     * Each public method builds a fresh Completable from its lambda and passes it through
     * enhanceCompletable with a label naming the operation.
     */
    override fun prepareForAudioEditPreview() = prepareAudioEditPreview().enhanceCompletable("PrepareForSongSelectSS.prepareForAudioEditPreview()")

    override fun prepareForMIDIEditPreview() = prepareMidiEditPreview().enhanceCompletable("PrepareForSongSelectSS.prepareForMIDIEditPreview()")

    override fun prepareForMIDIRecPreview() = prepareMidiRecPreview().enhanceCompletable("PrepareForSongSelectSS.prepareForMIDIRecPreview()")

    override fun prepareForStyleBacking() = prepareStyleBacking().enhanceCompletable("PrepareForSongSelectSS.prepareForStyleBacking()")

    override fun cancelForAudioRecPreview() = cancelAudioRecPreview().enhanceCompletable("PrepareForSongSelectSS.cancelForAudioRecPreview()")

    override fun cancelForMIDIRec() = cancelMidiRec().enhanceCompletable("PrepareForSongSelectSS.cancelForMIDIRec()")

    /**
     * Here the label also embeds the string form of the given SongItem between the parentheses.
     */
    override fun prepare(song: SongItem) = prepareSong(song).enhanceCompletable("PrepareForSongSelectSS.prepare($song)")

    override fun cancelForAudioEditPreview() = cancelAudioEditPreview().enhanceCompletable("PrepareForSongSelectSS.cancelForAudioEditPreview()")

    override fun prepareForAudioRecPreview() = prepareAudioRecPreview().enhanceCompletable("PrepareForSongSelectSS.prepareForAudioRecPreview()")
}
