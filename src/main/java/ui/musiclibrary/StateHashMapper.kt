package ui.musiclibrary

import app.rx.function.i_2

internal object StateHashMapper : i_2<PresenterState, Int> {

  /**
   * Returns hashCode(), so equal states give equal keys; unequal states may still collide.
   */
  override fun apply(presenterState: PresenterState): Int {
    return presenterState.hashKey
  }

  private val PresenterState.hashKey: Int
    get() = hashCode()
}
