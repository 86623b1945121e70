/*
 * Touch curves Soft2 through Fixed, with raw numbers 0–5 equal to their ordinals.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class KeyTouchCurveValue(val rawValue: Int) {
    Soft2(0),
    Soft1(1),
    Medium(2),
    Hard1(3),
    Hard2(4),
    Fixed(5);
}
