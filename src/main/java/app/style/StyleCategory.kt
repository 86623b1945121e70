package app.style

import app.state.AppState
import app.state.KeyboardPart

/**
 * スタイルのパートをリズム、ベース、その他に分けたカテゴリ
 */
enum class StyleCategory {
    Rhythm, Bass, Others;

    /** このカテゴリに属するいずれかのパートが [state] で有効かを返す */
    fun isUsedIn(state: AppState): Boolean {
        val part = state.part
        return when (this) {
            Rhythm ->
                part.stateOf(KeyboardPart.StyleRhythm1).isEnabled() || part.stateOf(KeyboardPart.StyleRhythm2).isEnabled()
            Bass ->
                part.stateOf(KeyboardPart.StyleBass).isEnabled()
            Others ->
                part.stateOf(KeyboardPart.StylePad).isEnabled() ||
                part.stateOf(KeyboardPart.StyleChord1).isEnabled() ||
                part.stateOf(KeyboardPart.StyleChord2).isEnabled() ||
                part.stateOf(KeyboardPart.StylePhrase1).isEnabled() ||
                part.stateOf(KeyboardPart.StylePhrase2).isEnabled()
        }
    }

    companion object
}
