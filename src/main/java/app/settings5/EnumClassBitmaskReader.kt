package app.settings5

import app.settings7.Sensitivity

/**
 * Reads a stored sensitivity code back as its entry. A code between the entries, which no setting
 * stores, is read as the middle one, the value a failed read falls back to.
 */
object EnumClassBitmaskReader {
    fun valueAtMinusOne(companion: Sensitivity.Companion, code: Long): Sensitivity =
        companion.fromCode(code) ?: Sensitivity.Medium
}
