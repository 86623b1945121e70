/*
 * Guide modes are numbered 0 to 3 and 5, with no entry for 4.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class GuideTypeValue(rawValue: Int) {
    FollowLights(0),
    AnyKey(1),
    KaraoKey(2),
    VocalCueTime(3),
    YourTempo(5),
}
