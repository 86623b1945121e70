/*
 * Keys presenter states by hashCode for distinctUntilChanged, so states with equal hashes count as
 * unchanged.
 */
package ui.musiclibrary

import ui.musiclibrary.MyState as PresenterState
import io.reactivex.functions.Function

internal object StateHashMapper : Function<PresenterState, Int> {

  override fun apply(presenterState: PresenterState): Int {
    return presenterState.hashKey
  }

  private val PresenterState.hashKey: Int
    get() = hashCode()
}
