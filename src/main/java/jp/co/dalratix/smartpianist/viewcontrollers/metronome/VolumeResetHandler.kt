/*
 * Resets the metronome volume to its parameter's default value when the slider requests a reset.
 * Errors from the write are shown through ErrorAlertHandler, and nothing happens once the weakly
 * held fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable

class VolumeResetHandler(private val fragmentRef: WeakReference<MetronomeFragment>) : (ParameterRangeManageable) -> Unit {
    override fun invoke(slider: ParameterRangeManageable) {
        fragmentRef.get()?.let { fragment ->
            @Suppress("CyclomaticComplexMethod")
            fun MetronomeController.resetVolume() {
                (parameterManager.getInfo(volumePid) as? IntegerParamInfo ?: run {
                    // When the volume parameter info is missing or is not an IntegerParamInfo, D0
                    // is called and a NullPointerException is thrown, so no reset happens.
                    MediaSessionCompat.D0(null, null, 0, 7)
                    throw NullPointerException()
                })
                    .defaultValue.let { defaultValue ->
                    this.setVolume(defaultValue, ErrorAlertHandler)
                }
            }
            fragment.metronomeController.resetVolume()
        }
    }
}
