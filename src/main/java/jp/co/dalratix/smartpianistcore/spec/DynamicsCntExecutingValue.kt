/*
 * Dynamics control run state as a raw number: Stop is 0, Executing is 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class DynamicsCntExecutingValue(val rawValue: Int) {
    Stop(0),
    Executing(1),
}
