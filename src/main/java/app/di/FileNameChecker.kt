/*
 * Declares four abstract file name tests plus sanitize; each of those five also has an alias whose
 * default body only forwards to it, so implementers write five members and callers may use either
 * name.
 */
package app.di

/**
 * Checks and mends file names the user types.
 */
interface FileNameChecker {
    fun sanitize(target: String): String
    fun exceedsMaxBytes(str: String): Boolean
    fun isBlank(str: String): Boolean
    fun containsInvalidChars(str: String): Boolean
    fun hasLeadingOrTrailingDot(str: String): Boolean

    fun check(target: String): String = sanitize(target)
    fun isOnlySpaces(str: String): Boolean = isBlank(str)
    fun containsProhibitedCharacter(str: String): Boolean = containsInvalidChars(str)
    fun hasPeriodAtEdge(str: String): Boolean = hasLeadingOrTrailingDot(str)
    fun isOverMaximumLength(str: String): Boolean = exceedsMaxBytes(str)
}
