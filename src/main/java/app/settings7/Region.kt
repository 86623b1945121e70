/*
 * Pairs each region with a numeric code for two-way lookup.
 */
package app.settings7

enum class Region(val code: Long) {
    Japan(1),
    Overseas(0),
    China(2);

    companion object {
        /**
         * Unmatched codes, e.g. 3, return null.
         */
        fun fromCode(code: Long): Region? = entries.find { it.code == code }
    }
}
