/*
 * No at ordinal 0, Full at 1, Limited at 2.
 */
package app.settings7

enum class FullOrLimitedScan {
    No, Full, Limited
}
