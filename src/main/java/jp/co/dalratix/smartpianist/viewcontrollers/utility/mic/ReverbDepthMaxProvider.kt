/*
 * Returns the upper bound of the reverb depth range from the parameter info.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo

class ReverbDepthMaxProvider(val info: IntegerParamInfo) : () -> Int {

    override fun invoke(): Int {
        return info.max
    }
}
