/*
 * Converts Hardness to and from its numeric code and maps each of its six levels to a UI string
 * key and a settings icon. toTouchCurve forces findByCode's result non-null, so an unknown code
 * throws. getTouchCurveValue returns the code that toTouchCurve looks up.
 */
@file:JvmName("TouchCurveConverters")

package app.mapping

import images.ImageKey
import app.settings7.Hardness
import app.settings7.SoftHardMode

internal fun Hardness.Lookup.toTouchCurve(value: Long): Hardness =
        Hardness.findByCode(value)!!

/**
 * Under SoftHard1, the outer levels Soft2 and Hard2 show the plain Soft and Hard keys; under any
 * other mode they show their numbered keys. For example, Hard2 with SoftHard1 gives
 * LSKey_UI_TouchCurveType_Hard, and with any other mode it gives LSKey_UI_TouchCurveType_Hard2.
 */
internal fun Hardness.getTouchCurveKey(ability: SoftHardMode): String =
        when (this) {
			Hardness.Soft2 -> if (ability == SoftHardMode.SoftHard1) "LSKey_UI_TouchCurveType_Soft" else "LSKey_UI_TouchCurveType_Soft2"
            Hardness.Soft1 -> "LSKey_UI_TouchCurveType_Soft1"
            Hardness.Medium -> "LSKey_UI_TouchCurveType_Medium"
            Hardness.Hard1 -> "LSKey_UI_TouchCurveType_Hard1"
			Hardness.Hard2 -> if (ability == SoftHardMode.SoftHard1) "LSKey_UI_TouchCurveType_Hard" else "LSKey_UI_TouchCurveType_Hard2"
            Hardness.Fixed -> "LSKey_UI_TouchCurveType_Fixed"
        }

/**
 * Icons ignore SoftHardMode, so Soft2 shows the Soft2 icon even when its label is the plain Soft
 * key. Fixed uses the base icon.
 */
internal fun Hardness.getTouchCurveIcon(): ImageKey =
        when (this) {
            Hardness.Soft2 -> ImageKey.IconPianoroomSettingTouchcurveSoft2
            Hardness.Soft1 -> ImageKey.IconPianoroomSettingTouchcurveSoft1
            Hardness.Medium -> ImageKey.IconPianoroomSettingTouchcurveMedium
            Hardness.Hard1 -> ImageKey.IconPianoroomSettingTouchcurveHard1
            Hardness.Hard2 -> ImageKey.IconPianoroomSettingTouchcurveHard2
            Hardness.Fixed -> ImageKey.IconPianoroomSettingTouchcurveBase
        }

internal fun Hardness.getTouchCurveValue(): Long =
        code
