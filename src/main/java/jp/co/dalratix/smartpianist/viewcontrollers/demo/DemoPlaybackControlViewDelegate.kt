/*
 * Callbacks from DemoPlaybackControlView for the play/stop tap and for slider play times.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

interface DemoPlaybackControlViewDelegate {
    fun onPlaybackReset()
    fun onPlayTimeChanged(playTime: Double)
}
