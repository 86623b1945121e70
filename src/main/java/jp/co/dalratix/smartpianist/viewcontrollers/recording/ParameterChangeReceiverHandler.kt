/*
 * Refreshes the preview time slider when a parameter change delivers a list of end positions. It
 * compares the slider maximum with the end at the current bar index, then requests
 * SONG_INFO_TOP_POSITION through T3, reads SONG_POSITION from parameter storage and lets the
 * fragment decide whether the slider should be set up. Depending on that answer, it either
 * disables the slider or updates its range and value and enables the preview player, both on the
 * UI thread. The fragment is held weakly and fetched again in each callback, so nothing runs once
 * it is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter as prpcWaiter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.Measure
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class ParameterChangeReceiverHandler(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
        private val fragment: RecordingConfirmMainFragment,
) : (Pid, Any?) -> Unit {

    override fun invoke(pid: Pid, value: Any?) {
        val fragment = fragmentRef.get() ?: return

        val barIndex = Measure.bar.value
        val midiEnd = value as? List<Int> ?: return
        // A matching value, e.g. maximum 480.0 against end 480, means the range is already
        // current, so no request is sent.
        if (fragment.previewTimeSlider.maximumValue.toInt() == midiEnd[barIndex]) return

        MediaSessionCompat.T3(prpcWaiter, listOf(Pid.SONG_INFO_TOP_POSITION), null, 0.0,
                nextRequest@{ requestResult: KotlinErrorType?, result: Map<Pid, Any?> ->
            val nextFragment = fragmentRef.get() ?: return@nextRequest

            if (!MediaSessionCompat.H2(requestResult)) return@nextRequest

            val midiTop = result[Pid.SONG_INFO_TOP_POSITION] as? List<Int> ?: return@nextRequest
            val midiCurrent = MediaSessionCompat.L5(parameterStorage, Pid.SONG_POSITION, null, null, 6, null) as List<Int>
            val uiUpdateData = nextFragment.shouldSetupPreviewSliderForMidi(midiTop[barIndex],
                    midiEnd[barIndex], midiCurrent[barIndex])
            if (!uiUpdateData.shouldSetup) {
                val wrFragment = WeakReference(nextFragment)
                CommonUtility.runOnUiThread(DisablePreviewSliderForMidiCallback(wrFragment))
                return@nextRequest
            }

            // Top, end and current feed the SONG_POSITION slider info, and current is also used as
            // the slider value.
            uiUpdateData.newTime.let {
                val max = it.top
                val min = it.end
                val deviceVolume = it.current
                val wrFragment = WeakReference(nextFragment)
                CommonUtility.runOnUiThread {
                    wrFragment.get()?.apply {
                        updateSliderValue(deviceVolume.toDouble(), IntegerParamInfo(Pid.SONG_POSITION,
                                max, min, deviceVolume))
                        setEnablePreviewPlayer(true)
                        MediaSessionCompat.x4(this.rootView)
                    }
                }
            }

        }, 6, null)
    }
}
