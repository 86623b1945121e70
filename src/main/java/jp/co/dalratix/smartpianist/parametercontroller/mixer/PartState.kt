/*
 * Mixer part state: only on counts as on, and a Boolean maps to on or off only.
 */
package jp.co.dalratix.smartpianist.parametercontroller.mixer

enum class PartState {
    on,
    off,
    disable,
    invalid,
    ;

    fun isOn() = when (this) { on -> true
                               off, disable, invalid -> false }

    companion object {
        fun fromBoolean(b: Boolean): PartState = if (b) on else off
    }
}
