/*
 * Gives the lead vocal volume slider its lower bound, taken from info.min.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo

class LeadVocalVolumeSliderMin(private val info: IntegerParamInfo) : () -> Int {
    override fun invoke(): Int = info.min
}
