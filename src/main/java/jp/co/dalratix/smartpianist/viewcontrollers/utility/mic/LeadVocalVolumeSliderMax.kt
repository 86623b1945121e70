/*
 * Gives the lead vocal volume slider its upper bound, taken from info.max.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo

class LeadVocalVolumeSliderMax(private val info: IntegerParamInfo) : () -> Int {
    override fun invoke(): Int = info.max
}
