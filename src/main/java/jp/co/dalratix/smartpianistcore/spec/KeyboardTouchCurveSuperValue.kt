/*
 * Six curves without raw numbers, whose ordinal order starts at Fixed rather than Soft2.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class KeyboardTouchCurveSuperValue {
    Fixed,
    Hard1,
    Hard2,
    Medium,
    Soft1,
    Soft2;
}
