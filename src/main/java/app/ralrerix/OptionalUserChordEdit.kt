/*
 * Pairs a tatum with an optional chord edit type, built only through the companion. The stored
 * tatum is a deep copy of the caller's, and the type a copy() of it. deepCopy repeats the same
 * copying.
 */
package app.ralrerix

import app.ralrerix.UserChordEditType as UserChordEdit2
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class OptionalUserChordEdit private constructor(
  private var _tatum: Tatum,
  private var _type: UserChordEdit2?) : DeepCopyable {
  val tatum: Tatum
    get() = _tatum
  val type: UserChordEdit2?
    get() = _type

  companion object {
    fun create(tatum: Tatum, type: UserChordEdit2?): OptionalUserChordEdit {
      // A null type stays null, since copy() is only reached through the safe call.
      return OptionalUserChordEdit(_tatum = tatum.deepCopy(), _type = type?.copy())
    }

    fun from(tatum: Tatum, type: UserChordEdit2?): OptionalUserChordEdit = create(tatum, type)
  }
  override fun deepCopy(): OptionalUserChordEdit {
    return OptionalUserChordEdit(_tatum = tatum.deepCopy(), _type = type?.copy())
  }
}
