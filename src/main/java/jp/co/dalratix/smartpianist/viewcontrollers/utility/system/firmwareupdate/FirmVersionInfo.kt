/*
 * Immutable record of one firmware release: version strings, release date as an integer, three
 * download URLs, and per-language file names for EULA, change log and instructions.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage

data class FirmVersionInfo(
        val version: String,
        val swx03Version: String?,
        val contentsVersion: String,
        val releaseDate: Int,
        val fullSetURL: String,
        val miniSetURL: String,
        val contentsURL: String,
        val eulaFileNames: Map<NCLanguage, String>,
        val changeLogFileNames: Map<NCLanguage, String>,
        val instructionFileNames: Map<NCLanguage, String>
)
