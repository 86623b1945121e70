package app.sync3

import app.rx.function.i_2
import ze.b_2
import ze.f_2

class EqualOrFallbackMapper(
  private val c: Any,
  private val v: StateSync,
  private val w: String,
) : i_2<Any, f_2> {
  /**
   * == compares with equals(), not identity. A match returns b_2.j(); any other value calls
   * StateSync.applyPresetStatic(v, w).
   */
  override fun apply(it: Any): f_2 =
    if (it == c) b_2.j() else StateSync.applyPresetStatic(v, w)
}
