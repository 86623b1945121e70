/*
 * Same three entries as FullOrLimitedFrame, No, Full and Limited, as a distinct type.
 */
package app.settings7

enum class FullOrLimitedMode {
    No, Full, Limited
}
