/*
 * No, Default64 and Default95, at ordinals zero to two.
 */
package app.settings7

enum class DefaultRangeMode {
    No, Default64, Default95
}
