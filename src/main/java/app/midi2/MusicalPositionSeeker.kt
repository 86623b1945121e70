/*
 * Computes seek targets in whole measures and applies a target either through
 * PositionControl.moveTo or as a store update via dispatchUpdate. Each public function forwards
 * directly to one private one.
 */
package app.midi2

import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable

object MusicalPositionSeeker {

  fun changeSongPosition(
    position: MusicalPosition,
    changeMIDISongPlayPositionUC: PositionControl,
  ): Completable {
    return invokeChangePosition(position, changeMIDISongPlayPositionUC)
  }

  fun offsetPositionBounded(
    pluckMeasures: Long,
    currentPosition: MusicalPosition,
    endPosition: MusicalPosition,
  ) = clampForward(pluckMeasures, currentPosition, endPosition)

  fun offsetPositionBack(
    pluckMeasures: Long,
    currentPosition: MusicalPosition,
  ) = clampBackward(pluckMeasures, currentPosition)

  fun setPositionOrDefer(
    position: MusicalPosition,
    store: AppStore,
  ): Completable {
    return setPlayPosition(position, store)
  }

  private fun invokeChangePosition(
    position: MusicalPosition,
    changeMIDISongPlayPositionUC: PositionControl,
  ) = changeMIDISongPlayPositionUC.moveTo(position)

  /**
   * Adds the measures to the current zero-based measure and caps the sum at the end's measure, so
   * current 2, amount 3 and end 10 give 5. The result is built with 0.0 as its second argument, so
   * only the measure number of the current position is carried over.
   */
  private fun clampForward(
    pluckMeasures: Long,
    currentPosition: MusicalPosition,
    endPosition: MusicalPosition,
  ) = MusicalPosition.fromZeroBased(
    minOf(
      currentPosition.zeroBasedMeasure + pluckMeasures,
      endPosition.zeroBasedMeasure
    ), 0.0
  )

  /**
   * Subtracts and floors at 0L, so rewinding past the start lands on zero-based measure 0.
   */
  private fun clampBackward(
    pluckMeasures: Long,
    currentPosition: MusicalPosition,
  ) = MusicalPosition.fromZeroBased(
    maxOf(currentPosition.zeroBasedMeasure - pluckMeasures, 0L), 0.0
  )

  private fun setPlayPosition(
    position: MusicalPosition,
    store: AppStore,
  ) = dispatchUpdate(store) { it.song.setPlayPosition(position) }
}
