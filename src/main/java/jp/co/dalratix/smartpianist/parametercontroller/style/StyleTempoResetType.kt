/*
 * Two tempo reset settings; toParamValue sends lock as 0 and reset as 2, and no setting maps to 1.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

enum class StyleTempoResetType {
    lock,
    reset;

    fun toParamValue(): Int {
        return when (this) {
            lock -> 0
            reset -> 2
        }
    }

    companion object
}
