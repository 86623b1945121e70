/*
 * Turns an optional A-B repeat range into a Completable. StateSync.applyPresetStatic is called
 * only for the repeat mode or range fields that differ from the current song, and the Completable
 * completes at once when nothing differs.
 */
package app.sync3

import io.reactivex.functions.Function
import app.state.AppState
import app.state.PedalAssignMode
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.Optional

class AbRepeatChange(private val state: AppState, private val sync: StateSync) : Function<Any, Any> {
    fun combineAbRepeat(optional: Optional<*>): CompletableSource {
        // With no range, only a current mode of ABOn leads to the mode key. With a range, the mode
        // key runs first unless the mode is already ABOn, and then the range key runs unless the
        // range is equal.
        if (!optional.isPresent()) {
            return if (this.state.song.abRepeatMode != PedalAssignMode.ABOn) Completable.complete() else StateSync.applyPresetStatic(this.sync, "abRepeatMode")
        }
        val modeChange: Completable = if (this.state.song.abRepeatMode == PedalAssignMode.ABOn) Completable.complete() else StateSync.applyPresetStatic(this.sync, "abRepeatMode")
        return modeChange.andThen(if (this.state.song.abRepeatRange == optional.get()) Completable.complete() else StateSync.applyPresetStatic(this.sync, "abRepeatRange"))
    }

    override fun apply(value: Any): Any {
        return this.combineAbRepeat(value as Optional<*>)
    }
}
