/*
 * Chooses the mixer part for a keyboard part: the left and layer parts each get their own type,
 * and every other part gets MixerPartTypeCommon.
 */
package app.mapping

import app.action2.MixerPartType
import app.state.KeyboardPart

/**
 * 変換：KeyboardPart -> MixerPartType
 */
fun KeyboardPart.toKeyboardType(): MixerPartType =
  when(this) {
    KeyboardPart.KeyboardLeft -> MixerPartType.MixerPartTypeKeyboardLeft
    KeyboardPart.KeyboardLayer -> MixerPartType.MixerPartTypeKeyboardLayer
    else -> MixerPartType.MixerPartTypeCommon
  }
