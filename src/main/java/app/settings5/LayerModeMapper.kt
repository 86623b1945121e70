/*
 * Converts a stored Long into NameLength: 5 gives Lower, and 6 or any other value gives Full.
 */
package app.settings5

import app.state.NameLength

object LayerModeMapper {
    fun toLayerMode(companion: NameLength.Companion, lcdDisplay: Long): NameLength {
        return when (lcdDisplay) {
            6L -> NameLength.Full
            5L -> NameLength.Lower
            else -> NameLength.Full
        }
    }
}
