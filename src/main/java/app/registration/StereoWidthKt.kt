/*
 * Converts width settings between DynamicsControlValue and WidthMode in both directions, pairing
 * Off, Narrow, Medium and Wide by name. Converting to WidthMode, an UnrecognizedDynamicsControl
 * value throws AssertionError; converting back, each WidthMode has a named value.
 */
package app.registration

import app.model3.DynamicsControlValue
import app.settings7.WidthMode

fun WidthMode.Companion.toWidthEnum(value: DynamicsControlValue): WidthMode = when (value) {
  DynamicsControlValue.DynamicsControlOff -> WidthMode.Off
  DynamicsControlValue.DynamicsControlNarrow -> WidthMode.Narrow
  DynamicsControlValue.DynamicsControlMedium -> WidthMode.Medium
  DynamicsControlValue.DynamicsControlWide -> WidthMode.Wide
  is DynamicsControlValue.UnrecognizedDynamicsControl -> throw AssertionError()
}

fun WidthMode.toVoiceWidth(): DynamicsControlValue = when (this) {
  WidthMode.Off -> DynamicsControlValue.DynamicsControlOff
  WidthMode.Narrow -> DynamicsControlValue.DynamicsControlNarrow
  WidthMode.Medium -> DynamicsControlValue.DynamicsControlMedium
  WidthMode.Wide -> DynamicsControlValue.DynamicsControlWide
}
