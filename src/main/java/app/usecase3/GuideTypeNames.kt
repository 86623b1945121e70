/*
 * Maps every KeyFollowMode value to its own fixed string name through an exhaustive when.
 */
package app.usecase3

import app.settings7.KeyFollowMode

fun KeyFollowMode.guideTypeName(): String = when (this) {
    KeyFollowMode.FollowLights -> "GuideType_Follow_Lights"
    KeyFollowMode.AnyKey -> "GuideType_Any_Key"
    KeyFollowMode.KaraoKey -> "GuideType_Karao_Key"
    KeyFollowMode.YourTempo -> "GuideType_Your_Tempo"
}
