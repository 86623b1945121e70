/*
 * Describes a parameter that spans a contiguous integer range and has a default.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

data class IntegerParamInfo(val pid: Pid, val min: Int, val max: Int, override val defaultValue: Int) : NumericParamInfo {
    /**
     * The range is inclusive, so min 1 and max 3 give [1, 2, 3]. A min above max gives an empty
     * list.
     */
    override val values: List<Int> get() = (min..max).toList()
    override val minValue: Int get() = min
    override val maxValue: Int get() = max
}
