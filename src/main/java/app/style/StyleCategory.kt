/*
 * Sorts the style parts into three categories and answers, from the part on/off settings in
 * AppState, whether any part in a category is switched on.
 */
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
                part.getOnOffOf(KeyboardPart.StyleRhythm1).isOn() || part.getOnOffOf(KeyboardPart.StyleRhythm2).isOn()
            Bass ->
                part.getOnOffOf(KeyboardPart.StyleBass).isOn()
            Others ->
                part.getOnOffOf(KeyboardPart.StylePad).isOn() ||
                part.getOnOffOf(KeyboardPart.StyleChord1).isOn() ||
                part.getOnOffOf(KeyboardPart.StyleChord2).isOn() ||
                part.getOnOffOf(KeyboardPart.StylePhrase1).isOn() ||
                part.getOnOffOf(KeyboardPart.StylePhrase2).isOn()
        }
    }

    /**
     * The empty companion object lets extension functions be declared on StyleCategory itself.
     */
    companion object
}
