/*
 * Yes/no toggle with the same entries as PresetToggle, but a distinct type.
 */
package app.settings7

enum class PresetToggleA {
    No, Yes
}
