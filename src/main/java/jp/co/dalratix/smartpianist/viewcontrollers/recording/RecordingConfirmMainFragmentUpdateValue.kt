/*
 * Writes one parameter value into the matching slider of a still-living fragment without
 * triggering tracking. The parameter id picks the slider. Song position goes to the preview time
 * slider. Both volume ids share one volume slider, and each is written only when its own condition
 * holds.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility

class RecordingConfirmMainFragmentUpdateValue(
    private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
    private val pid: Pid,
    private val value: Double
) : () -> Unit {
    override fun invoke() {
        val view = fragmentRef.get() ?: return
        // The selector must already be set, or this line throws.
        val rc = SongRecController.instance.recordingControlSelector!!
        when (pid) {
            Pid.SONG_POSITION -> view.previewTimeSlider.setValueOnlyNoTracking(value)
            Pid.VOLUME_SONG_ALL -> {
                if (rc.getRecordingParams().isPlaybackEnabled) {
                    view.volumeSliderView.customSliderView.setValueOnlyNoTracking(value)
                }
            }
            // Wireless-audio volume is written only while recording is enabled and an instrument
            // is connected.
            Pid.VOLUME_WIRELESS_AUDIO -> {
                if (rc.getRecordingParams().isRecordingEnabled &&
                    SongUtility.isInstrumentConnected()
                ) {
                    view.volumeSliderView.customSliderView.setValueOnlyNoTracking(value)
                }
            }
            else -> {}
        }
    }
}
