/*
 * Passes the volume to the mixer as wireless volume, truncated (63.9 becomes 63), with errors
 * going to VolumeErrorHandler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

internal class ChangedVolumeAction(
    private val fragment: AudioEditFragment,
    private val volume: Double
) : () -> Unit {
    override fun invoke() {
        fragment.mixerController.setWirelessVolume(volume.toInt(), VolumeErrorHandler)
    }
}
