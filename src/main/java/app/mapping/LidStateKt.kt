/*
 * Converts ScreenState to and from a Long code, gives each state a UI string key, and picks the
 * piano image for a state. resolveLidSwitch matches on the pair of the piano's iconName and the
 * state, so one state can give different images for different pianos.
 */
package app.mapping

import images.ImageKey
import app.layout.Piano
import app.settings7.ScreenState

/**
 * fromValue's result is force-unwrapped, so a Long with no matching state throws
 * NullPointerException instead of returning a default.
 */
fun ScreenState.Companion.toLidState(value: Long): ScreenState = ScreenState.fromValue(value)!!

val ScreenState.lidKeyName: String
    get() = when (this) {
        ScreenState.Close -> "LSKey_UI_Lid_Close"
        ScreenState.Half -> "LSKey_UI_Lid_HalfOpen"
        ScreenState.Full -> "LSKey_UI_Lid_Open"
    }

fun ScreenState.getLidCode(): Long { return value }

// ピアノの種類と蓋の状態からイメージを取得
fun ScreenState.resolveLidSwitch(piano: Piano): ImageKey {
// A Pair is matched by equality of both parts. P004 and P005 ignore the lid state, so (P004, Half)
// and (P004, Close) both give ImgPianoroomMainUprightpiano.
val key = when (piano.iconName to this) {
        "P001" to ScreenState.Close -> ImageKey.ImgPianoroomMainCfxgrandClose
        "P001" to ScreenState.Half -> ImageKey.ImgPianoroomMainCfxgrandHalf
        "P001" to ScreenState.Full -> ImageKey.ImgPianoroomMainCfxgrandFull
        "P002" to ScreenState.Close -> ImageKey.ImgPianoroomMainBosendorferClose
        "P002" to ScreenState.Half -> ImageKey.ImgPianoroomMainBosendorferHalf
        "P002" to ScreenState.Full -> ImageKey.ImgPianoroomMainBosendorferFull
        "P003" to ScreenState.Close -> ImageKey.ImgPianoroomMainStudiograndClose
        "P003" to ScreenState.Half -> ImageKey.ImgPianoroomMainStudiograndHalf
        "P003" to ScreenState.Full -> ImageKey.ImgPianoroomMainStudiograndFull
        "P004" to ScreenState.Close -> ImageKey.ImgPianoroomMainUprightpiano
        "P004" to ScreenState.Half -> ImageKey.ImgPianoroomMainUprightpiano
        "P004" to ScreenState.Full -> ImageKey.ImgPianoroomMainUprightpiano
        "P005" to ScreenState.Close -> ImageKey.ImgPianoroomMainHonkytonkupright
        "P005" to ScreenState.Half -> ImageKey.ImgPianoroomMainHonkytonkupright
        "P005" to ScreenState.Full -> ImageKey.ImgPianoroomMainHonkytonkupright
        else -> {
            // Any iconName outside P001 to P005 falls back to this image whatever the state, so an
            // unknown piano never throws.
            ImageKey.ImgPianoroomMainCfxgrandClose // Null Object
        }
    }

    return key
}
