/*
 * Holds No or Yes; declared order gives No ordinal 0, Yes 1.
 */
package app.settings7

enum class ToggleSettingH2 {
    No, Yes
}
