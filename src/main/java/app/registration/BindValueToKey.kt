/*
 * Sets one alignment's glide up/down entry to the Direction converted from the stored glide value.
 */
package app.registration

import app.model2.EnumValue
import app.model3.PedalPartUpDownGlideValue
import app.settings7.Direction
import app.state.AppState
import app.state.TextAlignment

internal class BindValueToKey(
  private val alignment: TextAlignment,
  private val glideValue: PedalPartUpDownGlideValue,
) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    // The map is keyed by alignment.name, so a missing name throws, and an entry that is not an
    // EnumValue fails the cast.
    val entry = it.utility.pedalState.getGlideSetting().upDown[alignment.name]!!
    (entry as EnumValue).value = Direction.toDirection(glideValue.value)
  }
}
