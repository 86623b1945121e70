/*
 * State update that appends CoreError.RecordingEndBySongDelete to the state's error list.
 */
package app.recording

import app.state.AppState
import com.dalratix.sp_front.core.error.CoreError

object AddSongDeleteError : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.errors.add(CoreError.RecordingEndBySongDelete)
    }
}
