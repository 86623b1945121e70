package app.song

/** A major category of the preset MIDI songs ("SOC0100", ...), its label key and resource path. */
data class PresetMIDISongMajorCategory(
    val presetSongMajorCategoryId: String,
    val presetSongMajorCategoryNameKey: String,
    val presetSongMajorCategoryResourcePathString: String,
) {
    val id: String
        get() = presetSongMajorCategoryId

    // The label key and the id under the names the song select menu reads them by (the id names its icon)
    val titleKey: String
        get() = presetSongMajorCategoryNameKey

    val iconName: String
        get() = presetSongMajorCategoryId
}
