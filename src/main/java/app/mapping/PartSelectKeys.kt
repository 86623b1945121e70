/*
 * Maps each StyleCategory to the localization key of its part-select label; the when has no else,
 * so it must cover every category.
 */
package app.mapping

import app.style.StyleCategory

fun StyleCategory.partSelectKey(): String = when (this) {
    StyleCategory.Rhythm -> "LSKey_UI_Style_Main_PartSelect_Rhythm"
    StyleCategory.Bass -> "LSKey_UI_Style_Main_PartSelect_Bass"
    StyleCategory.Others -> "LSKey_UI_Style_Main_PartSelect_Others"
}
