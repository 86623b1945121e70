/*
 * Maps an icon ID string to its ImageKey and to its label key. Both functions extend VocalHarmony
 * but never read the receiver, and both throw AssertionError for any ID other than the five
 * listed.
 */
@file:JvmName("IconMapper")

package app.mapping

import images.ImageKey
import app.state.VocalHarmony

fun VocalHarmony.iconToOption(iconID: String) = when (iconID) {
    "T172" -> ImageKey.IconUtilityMicTypeinfoT172
    "T175" -> ImageKey.IconUtilityMicTypeinfoT175
    "T176" -> ImageKey.IconUtilityMicTypeinfoT176
    "T177" -> ImageKey.IconUtilityMicTypeinfoT177
    "T178" -> ImageKey.IconUtilityMicTypeinfoT178
    else -> throw AssertionError()
}

/**
 * T175 and T176 share one label key.
 */
fun VocalHarmony.iconToLabelKey(iconID: String) = when (iconID) {
    "T172" -> "LSKey_VH_044"
    "T175" -> "LSKey_Msg_VH_Type_Chodal"
    "T176" -> "LSKey_Msg_VH_Type_Chodal"
    "T177" -> "LSKey_Msg_VH_Type_VocalEffect"
    "T178" -> "LSKey_Msg_VH_Type_Vocoder"
    else -> throw AssertionError()
}
