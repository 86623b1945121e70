/*
 * Maps each display language to a Long code from 0 to 5, and fromValue finds a language from a
 * stored code.
 */
package app.settings7

/**
 * 言語
 */
enum class Language(val value: Long) {
    /**
     * ENGLISH
     */
    English(0L),
    /**
     * JAPANESE
     */
    Japanese(1L),
    /**
     * GERMAN
     */
    German(2L),
    /**
     * FRENCH
     */
    French(3L),
    /**
     * SPANISH
     */
    Spanish(4L),
    /**
     * ITALIAN
     */
    Italian(5L);

    companion object {
        fun fromValue(value: Long): Language? {
            for (item in values()) {
                if (item.value == value) return item
            }
            // Codes outside 0 to 5, including negative ones, return null rather than a default
            // language.
            return null
        }
    }
}
