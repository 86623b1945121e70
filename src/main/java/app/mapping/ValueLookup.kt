/*
 * Turns an EQ band frequency value into its display text.
 */
package app.mapping

class ValueLookup {
    companion object {
        /**
         * Takes the first entry in EqBandTable.eqBandFrequencies whose longValue equals value; if
         * none matches, the !! throws NullPointerException.
         */
        fun nameOf(value: Long): String {
            return EqBandTable.eqBandFrequencies
                .find { it.longValue == value }!!.displayValue
        }
    }
}
