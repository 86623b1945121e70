package app.ralrerix

/**
 * The song as the chord service knows it: its song ID and the ID of the recording entity it was
 * matched to. A V1 analysis file that holds both names one.
 */
data class CrowdChordSongID(val songID: String, val recEntityID: String)
