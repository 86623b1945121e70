/*
 * Recomputes the chords applied to an audio song, chosen by chord mode. Outside simple-chord mode
 * it applies null chords. Otherwise it loads the song's analysis data, runs the simplifier on its
 * analyzed structure with a config built from app state, and applies the result. Either branch is
 * followed by an analytics event carrying the chord mode code.
 */
package app.audio3

import app.repository.AnalysisDataRepo
import ca.AudioSongID as AudioSongId
import app.backup.AnalyticsSender
import app.di.InjectorHolder.injector
import app.holder.replaceErrorSingle
import app.rx.enhanceCompletable
import app.song.chordAndKeyListFrom
import app.state.ChordMode
import app.state.toCode
import app.store.AppStore
import com.dalratix.kotlinchordsimplifierlib.ChordSimplifier
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class SimplifyChordSS(
        store: AppStore = injector.appStore(),
        analysisDataRepo: AnalysisDataRepo = injector.analysisDataRepo(),
        chordSimplifier: () -> ChordSimplifier = { injector.chordSimplifier() },
        updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = injector.analysisCommands(),
        sendAnalyticsSS: AnalyticsSender = injector.analyticsSender(),
): SimplifyChordSSProtocol {
    // Only the defer body reads state at subscription; the analytics label's chord mode is read at
    // once when this lambda is called with an id.
    private val simplifyChord: (AudioSongId) -> Completable =  { audioSongID ->
        Completable.defer {
            val appState = store.state
            if (appState.song.chordMode != ChordMode.SimpleChord) {
                return@defer updateAudioAnalysisDataRepoAndStateSS.applyChords(audioSongID, null)
            }

            val config = SimplifierUtils.toSimplifierConfig(appState)

            // analyzedStructure!! throws if the loaded data has no analyzed structure, and the
            // chain ends in error.
            return@defer analysisDataRepo.analysisDataOf(audioSongID)
                    .flatMap { data ->
                        with(data.get()) {
                            // The data object's previous simplifier result is set to null before a
                            // new one is computed.
                            this.setChordSimplifierResult(null)

                            // chordSimplifier is a factory, so each run asks the injector for a
                            // simplifier.
                            chordSimplifier().simplify(
                                    chordAndKeyListFrom(this.analyzedStructure!!),
                                    config,
                            ).replaceErrorSingle(CoreError.FailedToSimplifyChord)
                        }
                    }
                    .flatMapCompletable { updateAudioAnalysisDataRepoAndStateSS.applyChords(audioSongID, it) }
        }
                .andThen(sendAnalyticsSS.sendEventWithLongLabel("ChordSimplification", store.state.song.chordMode.toCode()))
    }

    // Each call builds a fresh Completable for that id and labels it with the id.
    override fun applyContext(id: AudioSongId): Completable =
            simplifyChord(id).enhanceCompletable("SimplifyChordSS $id")
}
