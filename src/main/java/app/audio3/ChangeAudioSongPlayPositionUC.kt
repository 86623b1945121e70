/*
 * Moves the play position to a ratio of the song duration. applyRatio takes one of two paths. With
 * changeActualPosition it seeks playback and both position trackers, then clears the seek flag.
 * Without it, it only stores the position and sets the seek flag. Either path is followed by
 * selectChordRangeUC.play() and then showChordEditPopupUC.start(). The duration check inside defer
 * is what lets both helpers use duration!!.
 */
package app.audio3

import app.chord.select.TatumControl
import app.chord.select.TempoControl
import app.chord.select.TransportControl
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.score.UpdatePlayBeatPositionSS
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.times
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeAudioSongPlayPositionUC constructor(
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val selectChordRangeUC: TransportControl = InjectorHolder.get().selectChordRangeUC(),
    private val showChordEditPopupUC: TatumControl = InjectorHolder.get().showChordEditPopupUC(),
    private val playAudioSS: PlayerControl = InjectorHolder.get().playAudioSS(),
    private val updatePlayBeatPositionSS: UpdatePlayBeatPositionSS = InjectorHolder.get().updatePlayBeatPositionSS(),
    private val updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.get().updatePlaybackDetailedPositionSS()
) : RatioFlag {
  override fun applyRatio(ratio: Ratio, changeActualPosition: Boolean): Completable {
    return Completable.defer {
      // If the player is not ready, neither seekAll nor setRatioPosition runs, and
      // CoreError.Unexpected is passed to Completable.v.
      if (store.state.song.duration == null) {
        return@defer Completable.error(CoreError.Unexpected)
      }
      // If the chosen branch errors, play() and start() are skipped, because andThen only
      // continues after success.
      if (changeActualPosition) seekAll(ratio) else setRatioPosition(ratio)
    }
        .andThen(selectChordRangeUC.play())
        .andThen(showChordEditPopupUC.start()).enhanceCompletable("ChangeAudioSongPlayPositionUC.change $ratio, changeActualPosition $changeActualPosition")
  }

  // Moves the actual playback and all position trackers, then clears the seek flag.
  private fun seekAll(ratio: Ratio): Completable {
    // This is non-null only because applyRatio returns an error first when duration is null.
    // Calling seekAll without that check would throw.
    val duration = store.state.song.duration!!
    // For example, ratio.value 0.25 with duration 200 gives position 50, which is passed to both
    // trackers.
    val position = ratio.value * duration
    // concat subscribes to each step only after the previous one completes. If a step fails, the
    // steps after it do not run, so the seek flag keeps its previous value.
    return Completable.concat(listOf(
        playAudioSS.seek(ratio),
        updatePlayBeatPositionSS.seekToTime(position),
        updatePlaybackDetailedPositionSS.setTempo(position),
        store.dispatchUpdate { it.song.setSeekFlag(false) }
    ))
  }

  // Only updates the stored position while seeking, without moving playback.
  private fun setRatioPosition(ratio: Ratio): Completable {
    return store.dispatchUpdate {
      it.song.setSeekFlag(true)
      // Duration is read from the state passed to the update block, not from store.state.
      val duration = it.song.duration!!
      it.song.setPosition(ratio * duration)
    }
  }
}
