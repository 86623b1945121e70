/*
 * Converts KeyFollowMode to and from its Long value and maps each of its four modes to a label
 * key.
 */
@file:JvmName("GuideTypeMapper")

package app.mapping

import app.settings7.KeyFollowMode

fun KeyFollowMode.Companion.lookupValue(value: Long): KeyFollowMode {
    // Throws NullPointerException if fromValue returns null.
    return fromValue(value)!!
}

fun KeyFollowMode.getLabelKey() = when (this) {
    KeyFollowMode.FollowLights -> "LSKey_UI_GuideType_Follow_Lights"
    KeyFollowMode.AnyKey -> "LSKey_UI_GuideType_Any_Key"
    KeyFollowMode.KaraoKey -> "LSKey_UI_GuideType_Karao_Key"
    KeyFollowMode.YourTempo -> "LSKey_UI_GuideType_Your_Tempo"
}

fun KeyFollowMode.toLong() = value
