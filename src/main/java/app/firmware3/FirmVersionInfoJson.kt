/*
 * Describes one firmware release: its version strings, release time, download URLs, and
 * per-language file names for the EULA, change log and instructions.
 */
package app.firmware3

import app.state.Language

data class FirmVersionInfoJson(
    val version: String,
    val swx03Version: String?,
    val contentsVersion: String,
    val releaseDate: Long,
    val fullSetURL: String,
    val miniSetURL: String,
    val contentsURL: String,
    val eulaFileNames: Map<Language, String>,
    val changeLogFileNames: Map<Language, String>,
    val instructionFileNames: Map<Language, String>
)
