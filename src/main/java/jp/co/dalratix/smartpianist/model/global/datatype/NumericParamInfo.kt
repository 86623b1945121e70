/*
 * Read-only contract giving an integer parameter's value list, minimum, maximum and default.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

interface NumericParamInfo {

    val values: List<Int>

    val minValue: Int

    val maxValue: Int

    val defaultValue: Int

}
