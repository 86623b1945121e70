/*
 * Shifts MIDI song playback forward or backward by a whole number of measures. Both directions
 * read positions from the store inside Completable.defer, so the state is read at subscription,
 * not when start or end is called. Each direction marks the song as seeking and then applies the
 * target, either through PositionControl or by writing it to the store, as chosen by viaUseCase. A
 * missing position yields CoreError.Unexpected instead.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class MidiSongSeeker(
  store: AppStore = InjectorHolder.injector.appStore(),
  changeMIDISongPlayPositionUC: PositionControl = InjectorHolder.injector.changeMidiSongPlayPositionUC(),
) : RangeControl {

  /**
   * Needs both the current and end positions, because the target is capped at the end measure:
   * current measure 10, amount 4 and end 12 give measure 12.
   */
  private val fastForwardFn: (Long, Boolean) -> Completable = { amount, viaUseCase ->
    Completable.defer {
      val currentPosition = store.state.song.currentPosition
      val endPosition = store.state.song.endPosition
      if (currentPosition != null && endPosition != null) {
        val targetPosition = MusicalPositionSeeker.offsetPositionBounded(amount, currentPosition, endPosition)
        store.update {
          it.song.setSeeking(true)
        }
        if (viaUseCase) {
          MusicalPositionSeeker.changeSongPosition(targetPosition, changeMIDISongPlayPositionUC)
        } else {
          MusicalPositionSeeker.setPositionOrDefer(targetPosition, store)
        }
      } else {
        Completable.error(CoreError.Unexpected)
      }
    }
  }

  /**
   * Needs only the current position, since the target is floored at measure 0: current measure 3
   * and amount 5 give measure 0.
   */
  private val rewindFn: (Long, Boolean) -> Completable = { amount, viaUseCase ->
    Completable.defer {
      val currentPosition = store.state.song.currentPosition
      if (currentPosition == null) {
        Completable.error(CoreError.Unexpected)
      } else {
        val targetPosition = MusicalPositionSeeker.offsetPositionBack(amount, currentPosition)
        store.update {
          it.song.setSeeking(true)
        }
        if (viaUseCase) {
          MusicalPositionSeeker.changeSongPosition(targetPosition, changeMIDISongPlayPositionUC)
        } else {
          MusicalPositionSeeker.setPositionOrDefer(targetPosition, store)
        }
      }
    }
  }

  override fun start(amount: Long, viaUseCase: Boolean): Completable {
    return fastForwardFn(amount, viaUseCase).enhanceCompletable("FastForwardAndRewindMIDISongUC.fastForward")
  }

  override fun end(amount: Long, viaUseCase: Boolean): Completable {
    return rewindFn(amount, viaUseCase).enhanceCompletable("FastForwardAndRewindMIDISongUC.rewind")
  }
}
