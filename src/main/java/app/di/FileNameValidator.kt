/*
 * Cleans and checks file names against one set of rules: sanitize replaces forbidden characters
 * and a leading or trailing dot with underscores, and the checks report blank,
 * forbidden-character, edge-dot and too-long names.
 */
package app.di

class FileNameValidator : FileNameChecker {
    val maxByteLength = 200L
    val invalidCharsPattern = "[\\\\/:*?<>|\"\\u00a5]"
    override fun sanitize(target: String): String {
        var value = target
        value = value.replace(Regex(invalidCharsPattern), "_")
        value = value.replace(Regex("^\\."), "_")
        value = value.replace(Regex("\\.$"), "_")
        return value
    }
    override fun exceedsMaxBytes(str: String): Boolean =
        str.toByteArray(charset("UTF-8")).size > maxByteLength
    override fun isBlank(str: String): Boolean = Regex(".*\\S.*").containsMatchIn(str).not()
    override fun containsInvalidChars(str: String): Boolean = str.contains(Regex(invalidCharsPattern))
    override fun hasLeadingOrTrailingDot(str: String): Boolean = str.contains(Regex("(^\\.)|(\\.$)"))
}
