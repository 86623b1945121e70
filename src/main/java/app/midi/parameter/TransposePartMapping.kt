/*
 * Converts a numeric target value 0, 1 or 2 into a TransposeScope, and throws AssertionError for
 * anything else.
 */
package app.midi.parameter

import app.state.TransposeScope

fun TransposeScope.Companion.from(data: ULong): TransposeScope {
  return when (data) {
    0.toULong() ->  TransposeScope.Master
    1.toULong() -> TransposeScope.Keyboard
    2.toULong() -> TransposeScope.Song
    else -> throw AssertionError("TransposePart に非対応な target 情報です")
  }
}
