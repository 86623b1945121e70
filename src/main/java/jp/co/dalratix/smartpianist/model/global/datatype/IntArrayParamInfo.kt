/*
 * Bundles a Pid with lists of minimums, maximums and default integers.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

data class IntArrayParamInfo(val pid: Pid, val mins: List<Int>, val maxs: List<Int>, val defaultValue: List<Int>)
