/*
 * Maps numeric codes 0 through 6 to bell off, bell on or a voice language.
 */
package app.settings7

enum class BellVoice(val value: Long) {
    BellOff(0),
    BellOn(1),
    EnglishVoice(2),
    GermanVoice(3),
    JapaneseVoice(4),
    FrenchVoice(5),
    SpanishVoice(6);

    companion object {
        /**
         * Gives null for a code that matches no entry.
         */
        fun fromValue(value: Long): BellVoice? = values().find { it.value == value }
    }
}
