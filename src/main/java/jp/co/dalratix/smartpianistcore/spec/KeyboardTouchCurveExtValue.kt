/*
 * The same six curves and raw numbers 0–5 as the plain touch-curve values.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class KeyboardTouchCurveExtValue(val rawValue: Int) {
    Soft2(0),
    Soft1(1),
    Medium(2),
    Hard1(3),
    Hard2(4),
    Fixed(5);
}
