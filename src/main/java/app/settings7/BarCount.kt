/*
 * Punch-in bar counts keyed by a numeric code; fromCode returns null for an unknown code.
 */
package app.settings7

/**
 * パンチイン小節数
 */
enum class BarCount constructor(val code: Long) {

    _4Bars(4), _8Bars(8);

    companion object {
        fun fromCode(code: Long): BarCount? = values().firstOrNull { it.code == code }
    }
}
