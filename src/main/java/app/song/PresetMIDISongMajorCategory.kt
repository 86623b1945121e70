package app.song

/** A major category of the preset MIDI songs ("SOC0100", ...), its label key and resource path. */
data class PresetMIDISongMajorCategory(
    val presetSongMajorCategoryId: String,
    val presetSongMajorCategoryNameKey: String,
    val presetSongMajorCategoryResourcePathString: String,
) {
    val id: String
        get() = presetSongMajorCategoryId
}
