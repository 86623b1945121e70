/*
 * Decodes a song for analysis and mirrors the decoder's output in the store. On subscribe it
 * clears the decoded URL and, if requested, resets progress to zero. Each emitted pair of optional
 * URL and ratio is then written in order. This is the decodedFileUrl that AnalyzeSectionSS later
 * requires.
 */
package app.audio3

import android.net.Uri
import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.model2.Progress
import app.model2.fromDouble
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.AudioDecoderForAnalyze
import com.dalratix.kotlinutilitylib.Ratio
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Scheduler

class DecodeAudioForAnalysisSS(
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val ucScheduler: Scheduler = InjectorHolder.get().ucScheduler(),
    private val audioDecoder: AudioDecoderForAnalyze = AudioDecoderForAnalyze(notifyScheduler = ucScheduler)
) : ContextFlagAction {
  override fun applyContextFlag(id: AudioSongId, updateProgress: Boolean): Completable {
    return decodeFunction(id, updateProgress).enhanceCompletable("DecodeAudioForAnalysisSS $id")
  }

  private val decodeFunction: (AudioSongId, Boolean) -> Completable = { audioSongID: AudioSongId, updateProgress: Boolean ->
    audioDecoder.analyze(audioSongID)
        .doOnSubscribe {
          // Clearing the URL first means a URL left from an earlier decode is not seen while this
          // decode runs.
          store.dispatch {
            it.song.setDecodedFileUrl(null)
            if (updateProgress) {
              it.song.audioAnalysisProgress = Progress.fromDouble(0.0)
            }
          }
        }
        .concatMapCompletable { result: Pair<Optional<Uri>, Ratio> ->
          store.dispatchUpdate {
            // An empty Optional stores null, so the URL stays unset until the decoder emits one.
            it.song.setDecodedFileUrl(result.first.orElse(null))
            if (updateProgress) {
              it.song.audioAnalysisProgress = result.toDuration()
            }
          }
        }
  }

  // A decoded file counts as half the progress; otherwise half of the decoding ratio.
  private fun Pair<Optional<Uri>, Ratio>.toDuration() = when {
    // For example, a ratio of 0.6 with no URL gives 0.3. Any result that has a URL gives 0.5, so
    // decoding fills at most half of the progress.
    this.first.isPresent -> Progress.fromDouble(0.5)
    else -> Progress.fromDouble(this.second.value / 2.0)
  }
}
