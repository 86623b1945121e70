/*
 * Lists every rhythm's title in the given language, in the rhythms' order.
 */
package app.mapping

import app.state.Language
import app.state.RhythmState

fun RhythmState.localizedNames(language: Language): List<String> = this.rhythms.map {
    it.getTitle(language)
}
