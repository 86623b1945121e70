/*
 * Maps brilliance steps to raw numbers 61–67, with Normal at 64 and User at 127.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class BrillianceValue(val rawValue: Int) {
    Mellow3(61),
    Mellow2(62),
    Mellow1(63),
    Normal(64),
    Bright1(65),
    Bright2(66),
    Bright3(67),
    User(127);

    companion object {
        /**
         * Searches entries in order: 66 gives Bright2, and an unlisted number such as 68 gives
         * null.
         */
        fun fromRawValue(rawValue: Int) =
            BrillianceValue.values().firstOrNull { it.rawValue == rawValue }
    }
}
