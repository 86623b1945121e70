package app.presenter

import app.action2.SPAction
import app.state.KeyboardPart
import app.rx.function.i_2

object ValueToSongPartMapper : i_2<SPAction, KeyboardPart> {

  /**
   * The index follows enum declaration order, so 0 gives the first KeyboardPart and reordering the
   * enum remaps values; out-of-range indices throw.
   */
  override fun apply(action: SPAction) = KeyboardPart.values().toList()[action.value10!!.intValue!!.toInt()]
}
