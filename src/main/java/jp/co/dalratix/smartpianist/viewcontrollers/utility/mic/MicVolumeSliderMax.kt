/*
 * Supplies the mic volume slider's upper bound directly from the parameter info's max.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo

class MicVolumeSliderMax(private val info: IntegerParamInfo) : () -> Int {
    override fun invoke(): Int {
        return info.max
    }
}
