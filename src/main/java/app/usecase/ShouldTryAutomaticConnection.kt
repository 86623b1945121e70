/*
 * Decides from the given app state whether an automatic connection attempt may start.
 */
package app.usecase

import app.model3.AppMode
import app.song.RecordState
import app.state.AppState
import app.state.hasStepInSegment

class ShouldTryAutomaticConnection : Predicate2 {
    override fun test(state: AppState): Boolean = shouldTryConnect(state)

    fun shouldTryConnect(state: AppState) = state
        .run {
            val mode = appMode
            // The first matching condition returns false. The result is true only when nothing is
            // connected, nothing is busy or pending, materials exist, no blocking mode step is
            // active, no recording is running and the firmware download is Idle.
            when {
                connection.currentMaterial() != null -> false
                device.isBusy -> false
                connection.isBusy() -> false
                connection.pendingRequest() != null -> false
                connection.materials().isEmpty() -> false
                mode.current.hasStepInSegment(AppMode.ConnectionMain) -> false
                mode.current.hasStepInSegment(AppMode.SyncReconnectConfirm) -> false
                song.recordState() == RecordState.Recording -> false
                mode.current.hasStepInSegment(AppMode.RecordPreview) -> false
                utility.firmwareUpdateStateAndProgress != app.firmware3.DownloadState.Idle -> false
                else -> true
            }
        }


}
