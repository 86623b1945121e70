/*
 * TouchCurve is 0 and FixVelocity is 1, numbers passed to the constructor only.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class KeyTouchSelectLayerValue constructor(rawValue: Int) {
    TouchCurve(0),
    FixVelocity(1)
    ;
}
