/*
 * Keyed pair of English and Japanese texts; getInfo returns Japanese only for Language.Japanese
 * and English for every other language.
 */
package app.entity2

import app.state.Language

data class VoiceInfo(var key: String, var infoEn: String, var infoJp: String) {
    fun getInfo(language: Language) =
        when (language) {
            Language.Japanese -> infoJp
            else -> infoEn
        }
}
