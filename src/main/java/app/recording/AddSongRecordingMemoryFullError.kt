/*
 * State update that appends CoreError.SongRecordingMemoryFull to the state's error list.
 */
package app.recording

import app.state.AppState
import com.dalratix.sp_front.core.error.CoreError

object AddSongRecordingMemoryFullError : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.errors.add(CoreError.SongRecordingMemoryFull)
    }
}
