/*
 * Pairs each tone level with a numeric code, and finds the level for a given code.
 */
package app.settings7

enum class ColorTone(val value: Long) {
    Mellow3(0x3D),
    Mellow2(0x3E),
    Mellow1(0x3F),
    Normal(0x40),
    Bright1(0x41),
    Bright2(0x42),
    Bright3(0x43),
    User(0x7F);

    companion object {
        /**
         * Returns null for any code that no constant holds.
         */
        fun fromValue(v: Long): ColorTone? = values().firstOrNull { it.value == v }
    }
}
