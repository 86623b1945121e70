/*
 * Corrects the chords and key of one song's analysis and writes the result back. applyContext
 * wraps a deferred flow that loads the stored analysis and turns its input structure into
 * per-tatum correction inputs. It then runs the corrector and hands the result to the analysis
 * commands. Any error from the corrector is replaced with CoreError.FailedToCorrectChordAndKeys.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.holder.ErrorReplacements
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.song.toTatumInfoList
import app.store.AppStore
import app.util.Preconditions
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult
import com.dalratix.kotlinaccellib.rxchordandkeycorrector.RxChordAndKeyCorrector
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class CorrectChordAndKeyUC(
    analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo,
    chordAndKeyCorrector: () -> RxChordAndKeyCorrector = {
        InjectorHolder.injector.rxChordAndKeyCorrector
    },
    updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = InjectorHolder.injector.analysisCommands,
    store: AppStore = InjectorHolder.injector.appStore,
) : CorrectChordAndKeySSProtocol
{
    // The constructor parameters are not kept as properties; this lambda captures them, and defer
    // postpones the repository read until subscription.
    private val correctChordAndKeyFn = { id: AudioSongId ->
        Completable.defer {
            correctChordAndKeyFlow(
                analysisDataRepo,
                id,
                chordAndKeyCorrector,
                updateAudioAnalysisDataRepoAndStateSS
            )
        }
    }

    override fun applyContext(id: AudioSongId): Completable =
        correctChordAndKeyFn(id).enhanceCompletable("CorrectChordAndKeySS $id")

    private fun correctChordAndKeyFlow(
        analysisDataRepo: AnalysisDataRepo,
        audioSongID: AudioSongId,
        chordAndKeyCorrector: () -> RxChordAndKeyCorrector,
        updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands
    ): Completable = analysisDataRepo
        .getAnalysisData(audioSongID)
            .flatMap { audioAnalysisOpt ->
                Preconditions.assertTrue(
                    audioAnalysisOpt.isPresent && audioAnalysisOpt.get().inputStructure != null,
                    "確実にMusicStructureがあるはず"
                )
                // The non-null assertion relies on the precondition above, which requires the
                // analysis to exist and to carry an input structure.
                audioAnalysisOpt.get().inputStructure!!.toTatumInfoList()
                    .map { CorrectChordUtils.toCorrectChordInput(it) }
                    .let { ErrorReplacements.replaceErrorSingle(
                        chordAndKeyCorrector().correctChordAndKey(it),
                        CoreError.FailedToCorrectChordAndKeys)
                    }
            }
        .flatMapCompletable { result  ->
            updateAudioAnalysisDataRepoAndStateSS.applyChordKeyResult(audioSongID, result as ChordAndKeyCorrectorResult)
        }
}
