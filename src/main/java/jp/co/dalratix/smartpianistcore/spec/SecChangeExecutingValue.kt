/*
 * Two states, Stop coded 0 and Executing coded 1, matching their ordinals.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SecChangeExecutingValue(val value:Int) {
    Stop(0),
    Executing(1),
}
