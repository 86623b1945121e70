/*
 * Maps an instrument type to a display name: Standalone gets a fixed label, and every other type
 * comes from ModelLabels.
 */
package app.playback

import app.firmware3.ModelLabels
import app.model3.InstrumentType

internal object MidiLabels {
    fun toDisplayName(instrumentType: InstrumentType): String =
        if (instrumentType == InstrumentType.Standalone) "Standalone" else ModelLabels.toModelLabel(instrumentType)
}
