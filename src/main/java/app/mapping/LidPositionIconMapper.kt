/*
 * Picks the piano-room image for a Piano by pairing its iconName with the lid ScreenState and
 * matching that pair against fixed entries. P001 to P003 have separate Close, Half and Full
 * images. P004 and P005 use one image for all three states, so the lid position makes no visible
 * difference for them.
 */
@file:JvmName("LidPositionIconMapper")

package app.mapping

import images.ImageKey
import app.layout.Piano
import app.settings7.ScreenState

internal fun Piano.getLidPositionIcon(lidPosition: ScreenState): ImageKey {
	// Pair equality compares both components, so each branch matches exactly one name and state.
	// For example, "P003" with Half selects only the third piano's Half image.
	val slide = iconName to lidPosition
	return when (slide) {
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
			// Reached for any iconName outside P001 to P005, so an unknown piano shows the first
			// piano's closed-lid image instead of failing.
			ImageKey.ImgPianoroomMainCfxgrandClose
		}
	}
}
