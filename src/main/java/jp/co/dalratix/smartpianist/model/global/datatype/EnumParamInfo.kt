/*
 * Describes a parameter whose allowed values are a listed set, with the bounds taken from that
 * list.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

data class EnumParamInfo(val pid: Pid, override val values: List<Int>, override val defaultValue: Int) : NumericParamInfo {
    /**
     * Sorts on every read, so [3, 0, 7] gives 0 here and 7 below. An empty list throws.
     */
    override val minValue: Int get() = values.sorted().first()
    override val maxValue: Int get() = values.sorted().last()
}
