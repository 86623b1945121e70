/*
 * Binary flag, No then Yes, at ordinals 0 and 1.
 */
package app.settings7

enum class BrillianceUserLowFlag {
    No, Yes
}
