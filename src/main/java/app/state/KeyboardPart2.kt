/*
 * Coarse keyboard groups, each of which can be turned back into one panel KeyboardPart.
 */
package app.state

enum class KeyboardPart2 {
    Style,
    Main,
    Layer,
    Left,
    ;

    fun toPanelTarget(): KeyboardPart {
        return when (this) {
            Left -> KeyboardPart.KeyboardLeft
            Main -> KeyboardPart.KeyboardMain
            Layer -> KeyboardPart.KeyboardLayer
            // Style stands for all eight style parts, but it maps back to StyleBass only.
            Style -> KeyboardPart.StyleBass
        }
    }

    companion object
}
