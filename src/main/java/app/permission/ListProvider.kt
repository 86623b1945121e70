package app.permission

import app.model3.InstrumentType
import app.song.PresetMIDISongMajorCategory

/** The preset MIDI song major categories offered for a model. */
interface ListProvider {
    fun list(instrumentType: InstrumentType): List<PresetMIDISongMajorCategory>
}
