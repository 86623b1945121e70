/*
 * Two-state toggle mirroring PresetToggleA's entries and their order.
 */
package app.settings7

enum class PresetToggleB {
    No, Yes
}
