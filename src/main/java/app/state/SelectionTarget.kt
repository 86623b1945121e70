/*
 * Records whether a keyboard part is selected and, if so, which one. toKeyboardPart reduces a
 * selection to its coarse KeyboardPart2 group, the reverse of KeyboardPart2.toPanelTarget.
 */
package app.state

sealed class SelectionTarget(private val value: Int) {
    object Unselected : SelectionTarget(0)
    data class Selected(val target: KeyboardPart) : SelectionTarget(1)

    fun toKeyboardPart(): KeyboardPart2? {
        /**
         * Selected is a data class, so a freshly built Selected(KeyboardMain) is equal to any
         * selection holding that part.
         */
        return if (this == Selected(KeyboardPart.KeyboardMain)) {
            KeyboardPart2.Main
        } else if (this == Selected(KeyboardPart.KeyboardLeft)) {
            KeyboardPart2.Left
        } else if (this == Selected(KeyboardPart.KeyboardLayer)) {
            KeyboardPart2.Layer
        } else if (this == Selected(KeyboardPart.StyleBass) ||
            this == Selected(KeyboardPart.StylePad) ||
            this == Selected(KeyboardPart.StyleChord1) ||
            this == Selected(KeyboardPart.StyleChord2) ||
            this == Selected(KeyboardPart.StyleRhythm1) ||
            this == Selected(KeyboardPart.StyleRhythm2) ||
            this == Selected(KeyboardPart.StylePhrase1) ||
            this == Selected(KeyboardPart.StylePhrase2)
        ) {
            // All eight style parts collapse into Style, so StyleBass and StylePad both give
            // Style.
            KeyboardPart2.Style
        } else {
            // Unselected, or a selected part not listed above, gives null.
            null
        }
    }

    // The recording track the target stands for, under the name the value check reads it by
    val track: KeyboardPart2?
        get() = toKeyboardPart()

    companion object
}
