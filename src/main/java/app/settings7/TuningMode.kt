/*
 * Two tuning modes keyed by stored numbers; lookup returns null otherwise.
 */
package app.settings7

enum class TuningMode(val value: Long) {
    Auto(1), Manual(0);

    companion object Lookup {
        fun from(value: Long): TuningMode? = values().find { it.value == value }
    }
}
