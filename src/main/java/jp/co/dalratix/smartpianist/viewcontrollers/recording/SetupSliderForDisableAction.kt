/*
 * Takes the confirm fragment's volume slider out of device-volume mode, sets it from a
 * VOLUME_SONG_ALL info built with zero numbers, then calls x4 on the root view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

internal class SetupSliderForDisableAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>) : () -> Unit {

    override fun invoke() {
        fragmentRef.get()?.apply {
            volumeSliderView.mpVolumeViewModeEnabled = false
            // Every numeric argument is 0, and the info's defaultValue supplies the slider value
            // in place of a stored parameter read.
            val info = IntegerParamInfo(Pid.VOLUME_SONG_ALL, 0, 0, 0)
            updateSliderValue(info.defaultValue.toDouble(), info)
            MediaSessionCompat.x4(this.rootView)
        }
    }
}
