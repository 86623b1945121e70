/*
 * Classifies an extension string against three fixed lists: pdf, common audio formats, and
 * mid/midi/kar/pls. Each check lowercases with the root locale and strips every dot, so ".MP3"
 * matches "mp3", while an empty string matches nothing.
 */
package app.usecase3

import java.util.Locale

class FileExtensionChecker constructor() : StringChecker {

    override fun isSupported(ext: String): Boolean {
        val formats = listOf("pdf")
        return formats.contains(ext.lowercase(Locale.ROOT).replace(".", ""))
    }

    override fun canHandle(ext: String): Boolean {
        val formats = listOf("wav", "aac", "m4a", "aif", "aiff", "caf", "mp3", "flac")
        return formats.contains(ext.lowercase(Locale.ROOT).replace(".", ""))
    }

    override fun matches(ext: String): Boolean {
        val formats = listOf("mid", "midi", "kar", "pls")
        return formats.contains(ext.lowercase(Locale.ROOT).replace(".", ""))
    }

}
