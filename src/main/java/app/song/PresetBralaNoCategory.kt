package app.song

import app.state.Language

/** A category of the preset PDF (BralaNo) songs ("PDFCategory001", ...), its labels and resource path. */
data class PresetBralaNoCategory(
    val id: String,
    val names: Map<Language, String>,
    val resourcePath: String,
) {
    companion object
}
