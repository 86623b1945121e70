/*
 * Names the two per-key settings and maps each to the single-key Pid.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

enum class EachKeyTarget {
    tune, volume;

    fun toPid(): Pid {
        return when (this) {
            tune -> Pid.KEY_TUNE
            volume -> Pid.KEY_VOLUME
        }
    }

    val pid: Pid
        get() = toPid()

    /**
     * This is the ordinal, so tune is 0 and volume is 1.
     */
    val index: Int
        get() = ordinal
}
