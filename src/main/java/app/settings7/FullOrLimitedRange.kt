/*
 * Three-state value; values() yields No, Full, Limited.
 */
package app.settings7

enum class FullOrLimitedRange {
    No, Full, Limited
}
