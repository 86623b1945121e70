package app.sync3

import app.rx.function.i_2
import app.state.AppState
import app.state.PedalAssignMode
import ze.b_2
import ze.f_2
import java.util.Optional

class AbRepeatChange(private val state: AppState, private val sync: StateSync) : i_2<Any, Any> {
    /**
     * With an empty Optional, abRepeatMode is applied only while the mode is ABOn.
     */
    fun combineAbRepeat(optional: Optional<*>): f_2 {
        if (!optional.isPresent()) {
            return if (this.state.song.abRepeatMode != PedalAssignMode.ABOn) b_2.j() else StateSync.applyPresetStatic(this.sync, "abRepeatMode")
        }
        // With a value, the mode is applied unless it is already ABOn, and the range only when it
        // differs.
        val modeChange: b_2 = if (this.state.song.abRepeatMode == PedalAssignMode.ABOn) b_2.j() else StateSync.applyPresetStatic(this.sync, "abRepeatMode")
        return modeChange.e(if (this.state.song.abRepeatRange == optional.get()) b_2.j() else StateSync.applyPresetStatic(this.sync, "abRepeatRange"))
    }

    override fun apply(value: Any): Any {
        // Any value that is not an Optional throws ClassCastException.
        return this.combineAbRepeat(value as Optional<*>)
    }
}
