/*
 * Converts the library's tie draw type to the same-named ScoreTieDrawType2 constant.
 */
package app.presenter

import app.action2.ScoreTieDrawType2
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTieDrawType

fun ScoreTieDrawType.toDrawStyle(): ScoreTieDrawType2 {
  // The when has no else branch, so a new library constant stops compilation here.
  return when (this) {
    com.dalratix.kotlinpaalib.scoreDrawData.ScoreTieDrawType.Fill -> ScoreTieDrawType2.Fill
    com.dalratix.kotlinpaalib.scoreDrawData.ScoreTieDrawType.Stroke -> ScoreTieDrawType2.Stroke
  }
}
