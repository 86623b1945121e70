/*
 * Dynamics control setting: Off is 0, then Narrow, Medium and Wide as 1–3.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class DynamicsCntOnOffValue(val rawValue: Int) {
    Off(0),
    Narrow(1),
    Medium(2),
    Wide(3),
}
