/*
 * Maps tone presets to Long codes; fromValue returns null for unmatched codes.
 */
package app.settings7

enum class TonePreset(val value: Long) {
    Flat(0L),
    Bright(1L),
    Mild(2L),
    User(3L);

    companion object {
        fun fromValue(value: Long) = entries.firstOrNull { it.value == value }
    }
}
