/*
 * Listener that ContinuousPlaybackController notifies on the UI thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

interface ContinuousPlaybackControllerDelegate {
    fun onPlayListChanged()
}
