/*
 * Pairs each switch mode with a Long code and looks modes up by that code.
 */
package app.settings7

enum class SwitchMode(val value: Long) {
    HPSwitch(0),
    On(1),
    Off(2);

    companion object Finder {
        /**
         * Scans every constant linearly and returns null when no constant carries this code.
         */
        fun fromValue(value: Long): SwitchMode? =
            enumValues<SwitchMode>().find { enum -> enum.value == value }
    }
}
