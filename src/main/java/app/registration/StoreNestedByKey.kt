/*
 * Sets one alignment's pitch-bend up/down entry from the stored pitch value via
 * Direction2.toSwipeDirection.
 */
package app.registration

import app.model2.EnumValue
import app.model3.PedalPartUpDownPitchValue
import app.settings7.Direction2
import app.registration.SwipeDirectionMapper.Companion.toSwipeDirection
import app.state.AppState
import app.state.TextAlignment

internal class StoreNestedByKey(
  private val alignment: TextAlignment,
  private val pitchValue: PedalPartUpDownPitchValue,
) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    // This map is keyed by the alignment itself, not its name as in the glide map; a missing key
    // throws and a non-EnumValue entry fails the cast.
    val entry = it.utility.pedalState.getPitchBendSetting().getUpDown()[alignment]!!
    (entry as EnumValue).value = Direction2.toSwipeDirection(pitchValue.value)
  }
}
