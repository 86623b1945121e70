/*
 * Clears and redoes the audio analysis of a song. confirm and reAnalyze take the current song's
 * audio source, run the analysis and then go back through changeAppModeUC. cancel only goes back.
 * reAnalyzeSong runs just the analysis part for a given id.
 */
package app.usecase3

import app.repository.AnalysisDataRepo
import ca.AudioSongID as AudioSongId
import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.di.InjectorHolder
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ReAnalyzeChordUC(
   private val store: AppStore = InjectorHolder.injector.store(),
   private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo(),
   private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
   private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
   private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS()
): CancelableAction {
   override fun confirm(): Completable = reAnalyze()

   fun reAnalyze(): Completable {
      val command = Completable.defer {
         reAnalyzeFromCurrentSong()
      }

      return command.enhanceCompletable("ReAnalyzeChordUC.reAnalyze()")
   }

   override fun cancel(): Completable {
      val command = changeAppModeUC.back()

      return command.enhanceCompletable("ReAnalyzeChordUC.cancel()")
   }

   fun reAnalyzeSong(audioSongId: AudioSongId): Completable {
      val command = Completable.defer {
         doReAnalysis(audioSongId)
      }

      return command
   }

   private fun doReAnalysis(audioSongID: AudioSongId): CompletableSource {
      // Order matters: the in-memory analysis is cleared, then the stored analysis for the id is
      // removed, and only then does analysis start. An error at any step skips the remaining ones.
      val command = Completable.concat(
         listOf(
            store.dispatchUpdate {
               it.song.audioAnalysisData = null
            },
            analysisDataRepo.removeAnalysis(audioSongID),
            analyzeAudioSS.start()
         )
      ).onErrorResumeNext { throwable ->
         // A failed analysis is recorded in the state's error set instead of failing the chain
         store.dispatchUpdate {
            it.errors.add(throwable as CoreError)
         }
      }.let {
         // The whole chain, error handling included, is passed to analysisQueueSS.applyFlag with
         // false. Its result is what the caller subscribes to.
         analysisQueueSS.applyFlag(it, false)
      }

      return command
   }

   private fun reAnalyzeFromCurrentSong(): CompletableSource {
      // Fails with a LogicError when there is no current song item or it has no audio source, and
      // the mode is not changed back in that case.
      val audioSongId = store.state.song.currentSongItem?.audioSource
         ?: return Completable.error(LogicError.LogicError("AudioSong が見つかりません"))

      val command = reAnalyzeSong(audioSongId)
         .andThen(changeAppModeUC.back())

      return command
   }
}
