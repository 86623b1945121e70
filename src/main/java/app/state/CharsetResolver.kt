/*
 * Maps the spec's text encoding mode to a character set, and uses the language only in the mixed
 * Latin-1/Shift JIS mode.
 */
package app.state

import app.settings7.AbilitySpec
import app.settings7.Language
import app.settings7.TextEncodingMode

class CharsetResolver : ResultFactory {
  override fun create(spec: AbilitySpec, language: Language): CharsetType =
    when (spec.textEncodingMode) {
      TextEncodingMode.Latin1 -> CharsetType.IsoLatin1
      // Only Japanese gets Shift JIS here; every other language gets ISO Latin-1.
      TextEncodingMode.Latin1OrShiftJIS ->
        if (language == Language.Japanese) CharsetType.ShiftJIS else CharsetType.IsoLatin1
      TextEncodingMode.Utf8 -> CharsetType.Utf8
    }
}
