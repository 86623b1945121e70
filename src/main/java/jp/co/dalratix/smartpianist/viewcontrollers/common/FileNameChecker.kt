/*
 * Checks user-entered file names against fixed rules and rewrites names so they satisfy the
 * character rules. validateFileName runs its tests in order and returns the first failing result.
 * replaceProhibitedCharacters replaces the same ten characters with '_' and also replaces a
 * leading or trailing period.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.nio.charset.Charset
import java.util.regex.Pattern

object FileNameChecker {

    /** The name a file is shown under: its name without the extension ("take1.mid" gives "take1"). */
    fun displayName(fileName: String): String = fileName.substringAfterLast('/').substringBeforeLast('.')

    fun validateFileName(fileName: String): FileNameCheckResult {
        // trim characters <= ' ' from both ends
        var spaceleftIndex = 0
        var spacerightIndex = fileName.length - 1
        var startFound = false
        // For example, "  ab " ends with left at 2 and right at 3, giving "ab". An all-blank or
        // empty name leaves left past right, which gives an empty result.
        while (spaceleftIndex <= spacerightIndex) {
            var check: Char
            if (!startFound) {
                check = fileName.get(spaceleftIndex)
            } else {
                check = fileName.get(spacerightIndex)
            }
            if (!startFound) {
                if (check.code <= 32) {
                    spaceleftIndex++
                } else {
                    startFound = true
                }
            } else {
                if (check.code <= 32) {
                    spacerightIndex--
                } else {
                    break
                }
            }
        }

        val trimedfileName = fileName.subSequence(spaceleftIndex, spacerightIndex + 1).toString()
        if (trimedfileName == "") {
            return FileNameCheckResult.onlySpaceCharacterError
        }

        val prohibitedCharacters = charArrayOf('\\', '/', ':', '*', '?', '<', '>', '|', '"', '¥')
        // This check and the later ones read fileName as given, not the trimmed copy, so padding
        // spaces are included when they are tested.
        val containsProhibited = fileName.indexOfAny(prohibitedCharacters)
        if (containsProhibited != -1) {
            return FileNameCheckResult.includingProhibitedCharactersError
        }

        if (fileName.get(0) == '.' || fileName.get(fileName.length - 1) == '.') {
            return FileNameCheckResult.periodAtBegginingOfLineOrEndOfLineError
        }

        val utf8 = Charset.forName("UTF-8")
        val utf8Name = fileName.toByteArray(utf8)
        // The limit counts UTF-8 bytes, not characters: a three-byte character such as あ counts 3,
        // so 67 of them give 201 bytes and fail.
        return if (utf8Name.size <= 200) {
            FileNameCheckResult.valid
        } else {
            FileNameCheckResult.overMaximumLengthError
        }
    }

    fun replaceProhibitedCharacters(target: String): String {
        if (target.isEmpty()) {
            return target
        }

        val prohibitedCharacterRegex = "[\\\\¥/:*?\"<>|]"
        val p = Pattern.compile(prohibitedCharacterRegex)
        val replacedte = p.matcher(target).replaceAll("_")

        val buffer = StringBuffer()
        buffer.append(replacedte)
        // Each replacement swaps one character for one, so the length is unchanged and the period
        // checks can use the same indexes. A lone "." is hit at index 0 by both checks and becomes
        // "_".
        if (replacedte[0] == '.'){
            buffer.setCharAt(0,'_')
        }
        if (replacedte[replacedte.length -1] == '.'){
            buffer.setCharAt(replacedte.length -1,'_')
        }

        return buffer.toString()
    }
}
