package jp.co.dalratix.smartpianist.model.global.configtables

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

enum class PedalType {
    right,
    center,
    left,
    aux,
    ;
    /**
     * Each pedal has exactly one assign pid.
     */
    val assignPid get(): Pid {
        return when (this) {
            right -> Pid.PEDAL_ASSIGN_RIGHT
            center -> Pid.PEDAL_ASSIGN_CENTER
            left -> Pid.PEDAL_ASSIGN_LEFT
            aux -> Pid.PEDAL_ASSIGN_AUX
        }
    }
    /** The pid that holds the pedal's function: its assign pid. */
    fun functionPid(): Pid = assignPid

    /**
     * The ordinal of the pid that makes a center or left pedal follow the main voice (the auto
     * function); right and aux have none.
     */
    fun autoPidIndex(): Int? = when (this) {
        center -> Pid.PEDAL_DEPENDS_CENTER.ordinal
        left -> Pid.PEDAL_DEPENDS_LEFT.ordinal
        else -> null
    }
    /**
     * Only center and left return a value; right and aux return null.
     */
    val dependsValue get(): Int? {
        when (this) {
            center -> {
                val pid: Pid = Pid.PEDAL_DEPENDS_CENTER
                return 0x1f1
            }
            left -> {
                val pid: Pid = Pid.PEDAL_DEPENDS_LEFT
                return 0x1f2
            }
            else -> return null
        }
    }
}
