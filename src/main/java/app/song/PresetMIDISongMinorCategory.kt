package app.song

import app.state.Language

/** A minor category of the preset MIDI songs ("S001", ...), its labels and resource path. */
data class PresetMIDISongMinorCategory(
    val id: String,
    val names: MutableMap<Language, String>,
    val resourcePath: String,
) {
    companion object
}
