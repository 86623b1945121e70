/*
 * Turns the transport-style TimeControl calls into master-tune changes for the selected song,
 * measured in cents relative to 440 Hz. Each public method defers its work, so the store is read
 * when the Completable is subscribed, and it completes at once when no song or audio source is
 * selected. Full changes go through applyTuneToSong, which updates the analysis data, the store
 * and the song pitch. The stepwise increment and decrement change only the store unless they are
 * called in repeat.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.di.InjectorHolder
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable

class ChangeAudioFineTuneUC(
  private val store: AppStore = InjectorHolder.injector.appStore,
  private val updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = InjectorHolder.injector.analysisCommands,
  private val changeAudioSongPitchSS: ChangeAudioSongPitchSSProtocol = InjectorHolder.injector.changeSongPitch,
  private val estimateAudioFineTuneSS: StateObserver = InjectorHolder.injector.estimateFineTune,
  private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo,
) : TimeControl
{
  override fun seekRatio(timeRatio: Double): Completable {
    // The argument is used directly as the cent value, so seekRatio(12.0) sets the tune to 12
    // cents.
    return Completable.defer { changeFineTuneCent(timeRatio) }
      .enhanceCompletable("ChangeAudioFineTuneUC.change $timeRatio")
  }

  override fun seekTo(position: Long, isInRepeat: Boolean): Completable {
    return Completable.defer { decrementCent(position, isInRepeat) }
      .enhanceCompletable("ChangeAudioFineTuneUC.decrement cent $position")
  }

  override fun seekToAndStop(position: Long, isInRepeat: Boolean): Completable {
    return Completable.defer { incrementCent(position, isInRepeat) }
      .enhanceCompletable("ChangeAudioFineTuneUC.increment cent $position")
  }

  override fun rewind(): Completable {
    return Completable.defer { setDefaultTune() }.enhanceCompletable("ChangeAudioFineTuneUC.setDefault")
  }

  override fun fastForward(): Completable {
    return Completable.defer { autoAdjustSync() }.enhanceCompletable("ChangeAudioFineTuneUC.autoAdjust")
  }

  override fun stopPlayback(): Completable {
    return Completable.defer { changeByRepoValueOrDefaultTune() }
      .enhanceCompletable("ChangeAudioFineTuneUC.changeByRepoValueOrDefault")
  }

  private fun changeFineTuneCent(timeRatio: Double): CompletableSource {
    return store.state.song.selectedSongItem?.audioSource?.let {
      applyTuneToSong(it, timeRatio)
    } ?: Completable.complete()
  }

  private fun autoAdjustSync(): CompletableSource {
    return store.state.song.selectedSongItem?.audioSource?.let { id ->
      estimateAudioFineTuneSS.observeState(id).flatMapCompletable { masterTuneEstimation ->
        applyTuneToSong(id, masterTuneEstimation.cent)
      }
    } ?: Completable.complete()
  }

  private fun changeByRepoValueOrDefaultTune(): CompletableSource {
    return store.state.song.selectedSongItem?.audioSource?.let { id ->
      analysisDataRepo.getAnalysisData(id).flatMapCompletable {
        // An empty Optional and an entry with no saved fine tune both fall back to
        // MasterTune.default.
        val masterTune = it.orElse(null)?.audioFineTune ?: MasterTune.default
        val cent = masterTune.cent
        // Goes back through seekRatio, so the restored value takes the full apply path and is
        // deferred and labelled again.
        seekRatio(cent)
      }
    } ?: Completable.complete()
  }

  private fun decrementCent(position: Long, isInRepeat: Boolean): CompletableSource {
    return store.state.song.selectedSongItem?.audioSource?.let { id ->
      val value = (store.state.song.masterTune.cent - position).coerceAtLeast(-50.0)

      // Outside repeat only the store's tune changes, and the analysis data and song pitch stay as
      // they are. In repeat the value is applied in full.
      if (!isInRepeat) {
        dispatchUpdate(store) {
          it.song.masterTune = MasterTune.fromCentRelativeTo440Hz(value)
        }
      } else applyTuneToSong(id, value)

    } ?: Completable.complete()
  }

  private fun incrementCent(position: Long, isInRepeat: Boolean): CompletableSource {
    return store.state.song.selectedSongItem?.audioSource?.let { id ->
      val value = (store.state.song.masterTune.cent + position).coerceAtMost(50.0)

      if (!isInRepeat) {
        dispatchUpdate(store) {
          it.song.masterTune = MasterTune.fromCentRelativeTo440Hz(value)
        }
      } else applyTuneToSong(id, value)

    } ?: Completable.complete()
  }

  private fun setDefaultTune(): CompletableSource {
    return store.state.song.selectedSongItem?.audioSource?.let { id ->
      applyTuneToSong(id, 0.0)
    } ?: Completable.complete()
  }

  // Runs the analysis update alongside a sequence that writes the tune to the store first and
  // changes the song pitch only after that. ignoreElements completes once both branches finish,
  // and an error in either branch fails the whole Completable.
  private fun applyTuneToSong(
    id: AudioSongId,
    cent: Double
  ): Completable = MasterTune.fromCentRelativeTo440Hz(cent).let { tune ->
    Observable.merge(
      updateAudioAnalysisDataRepoAndStateSS.applyMasterTune(tune).toObservable<Any>(),
      Completable.concat(
        listOf(
          dispatchUpdate(store) { it.song.masterTune = tune },
          changeAudioSongPitchSS.execute()
        )
      ).toObservable<Any>()
    ).ignoreElements()
  }
}
