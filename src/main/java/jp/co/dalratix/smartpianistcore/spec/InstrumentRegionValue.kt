/*
 * Region numbers 0–2 are declared out of numeric order, so ordinal and rawValue differ.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class InstrumentRegionValue(val rawValue: Int) {
    ForeignJapan(1),
    ForeignOverseas(0),
    ForeignChina(2);

    companion object {
        /**
         * Maps explicitly: 1 gives ForeignJapan, 0 ForeignOverseas, 2 ForeignChina, and any other
         * number gives null.
         */
        fun fromRawValue(rawValue: Int): InstrumentRegionValue? {
            return when (rawValue) {
                1 -> ForeignJapan
                0 -> ForeignOverseas
                2 -> ForeignChina
                else -> null
            }
        }
    }
}
