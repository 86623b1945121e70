/*
 * Opens and closes the chord edit popup for a beat, keeping the popup flag, the edited chord and
 * the edited section in the store's song state. Opening first refreshes the candidate chords
 * through a fresh TatumSetter from the factory lambda. It then records the chord and section in
 * effect at the beat as both original and editing values, and plays the chord. Closing clears the
 * flag and runs audio analysis only when an editing value differs from its original. Calling
 * setTatumAt while the popup is shown closes it.
 */
package app.chord.select

import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.ChordPlayer
import io.reactivex.functions.Function
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.firstKey
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeGuideTypeUC(
        val store: AppStore = InjectorHolder.injector.appStore(),
        val chordAudition: ChordPlayer = InjectorHolder.injector.chordAudition(),
        val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
        val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
        val updateAlternateChordsSS: () -> TatumSetter = { InjectorHolder.injector.updateAlternateChordsSS() }
) : TatumControl {
    // Does nothing when the popup is hidden; otherwise it hides the popup first, so
    // analyzeIfNeeded reads the values setTatumAt recorded.
    override fun start(): Completable =
            Completable.defer {
                if (!store.currentState().song.isChordEditPopupShown) Completable.complete() else
                    store.dispatchUpdate { it.song.isChordEditPopupShown = false }.andThen(analyzeIfNeeded())
            }.enhanceCompletable("ShowChordEditPopupUC.hide")

    override fun setTatumAt(beatIndex: Long, beatTatum: Tatum): Completable =
            Completable.defer {
                // A second call while open closes the popup instead of moving it to the new beat.
                if (store.currentState().song.isChordEditPopupShown) start() else
                    updateAlternateChordsSS().setTatum(beatTatum).andThen(
                            store.dispatchUpdate { dstState ->
                                dstState.song.let {
                                    // Takes the last entry at or before the beat that has a chord.
                                    // With chords on beats 0 and 4 and beatIndex 6, the chord of
                                    // beat 4 is chosen; with none, the result is null.
                                    val chord = it.ralreRixData!!.analyzedStructure!!.tatumRelatedInfoSequence.findLast { tatumRelatedInfo ->
                                        tatumRelatedInfo.beat?.index.let { it != null && it <= beatIndex && tatumRelatedInfo.chord != null }
                                    }?.chord

                                    val section = it.ralreRixData!!.analyzedStructure!!.tatumRelatedInfoSequence.findLast { tatumRelatedInfo ->
                                        tatumRelatedInfo.beat?.index.let { it != null && it <= beatIndex && tatumRelatedInfo.section != null }
                                    }?.section

                                    it.isChordEditing = true
                                    it.editingBeatIndex = beatIndex
                                    // Original and editing start equal, so closing triggers no
                                    // analysis unless editingChord or editingSection is changed
                                    // elsewhere.
                                    it.originalChord = chord
                                    it.editingChord = chord
                                    it.originalSection = section
                                    it.editingSection = section
                                    it.isChordEditPopupShown = true
                                }
                            }
                    ).andThen(Completable.defer {
                        // Deferred so it reads the state written by the dispatch above, not the
                        // state from before the popup opened.
                        val songState = store.currentState().song
                        songState.editingChord?.let {
                            val structure = songState.ralreRixData!!.analyzedStructure!!
                            // The chord is shifted by elapsedTicks and spelled in the structure's
                            // first key; a null editing chord plays nothing.
                            chordAudition.playChord(it.transpose(store.currentState().elapsedTicks, structure.firstKey).unUnique)
                        } ?: Completable.complete()
                    })
            }.enhanceCompletable("ShowChordEditPopupUC.show beatIndex $beatIndex, beatTatum $beatTatum")

    // Errors from starting analysis are stored in state.errors instead of failing the returned
    // Completable.
    private fun analyzeAudio(): Completable =
            analysisQueueSS.applyFlag(analyzeAudioSS.start().onErrorResumeNext(Function { error: Throwable ->
                store.dispatchUpdate { state -> state.errors.add(error as CoreError) }
            }), false)

    // Read at subscribe time, after the hide dispatch; a changed chord or a changed section each
    // leads to one analysis run.
    private fun analyzeIfNeeded(): Completable = Completable.defer {
        val songState = store.currentState().song
        if (songState.originalChord != songState.editingChord) {
            analyzeAudio()
        } else if (songState.originalSection != songState.editingSection) {
            analyzeAudio()
        } else
            Completable.complete()
    }
}
