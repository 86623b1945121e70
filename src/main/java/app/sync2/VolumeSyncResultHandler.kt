/*
 * Recovery step for VolumeSongPartSyncSender: maps the volume read back from the instrument for
 * one part to a store dispatchUpdate carrying VolumeApplyLambda.
 */
package app.sync2

import app.state.KeyboardPart
import app.store.dispatchUpdate
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class VolumeSyncResultHandler(
    private val sender: VolumeSongPartSyncSender,
    private val part: KeyboardPart
) : Function<Long, CompletableSource> {
    override fun apply(volume: Long): CompletableSource = saveVolume(volume)

    private fun saveVolume(volume: Long): CompletableSource =
        sender.store.dispatchUpdate(VolumeApplyLambda(part, volume))

}
