/*
 * Sorts the style's detailed playback parts into three coarse groups, each with a localized label
 * and the Part values it covers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

enum class StyleRoughPart {
    rhythm,
    bass,
    others;

    val label: String
        get() {
            return when (this) {
                // Labels come from string resource ids through Localize and are looked up again on
                // every read.
                rhythm -> Localize[2131821847]
                bass -> Localize[2131821845]
                others -> Localize[2131821592]
            }
        }

    val parts: List<Part>
        get() {
            return when (this) {
                // No Part appears in two groups, so each Part listed here maps back to exactly one
                // group.
                rhythm -> listOf(Part.styleRhythm1, Part.styleRhythm2)
                bass -> listOf(Part.styleBass)
                others -> listOf(Part.stylePad, Part.stylePhrase1, Part.stylePhrase2, Part.styleChord1, Part.styleChord2)
            }
        }

    companion object {
        /**
         * Builds a new list on each read, in declaration order, the same order as values().
         */
        val all: List<StyleRoughPart>
            get() = listOf(rhythm, bass, others)
    }
}
