/*
 * Returns the lower bound of the reverb depth range from the parameter info.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo

class ReverbDepthMinProvider(val info: IntegerParamInfo) : () -> Int {

    override fun invoke(): Int {
        return info.min
    }
}
