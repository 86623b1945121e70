package app.sync3

import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.CompletableSource

class EqualOrFallbackMapper(
  private val c: Any,
  private val v: StateSync,
  private val w: String,
) : Function<Any, CompletableSource> {
  /**
   * == compares with equals(), not identity. A match returns Completable.complete(); any other value calls
   * StateSync.applyPresetStatic(v, w).
   */
  override fun apply(it: Any): CompletableSource =
    if (it == c) Completable.complete() else StateSync.applyPresetStatic(v, w)
}
