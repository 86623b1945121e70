/*
 * Selects a KeyboardPart by its declaration index, read from the action's intValue.
 */
package app.presenter

import app.action2.SPAction
import app.state.KeyboardPart
import io.reactivex.functions.Function

object ValueToSongPartMapper : Function<SPAction, KeyboardPart> {

  /**
   * Example: intValue 0 gives the first declared constant. An out-of-range index throws
   * IndexOutOfBoundsException.
   */
  override fun apply(action: SPAction) = KeyboardPart.values().toList()[action.value10!!.intValue!!.toInt()]
}
