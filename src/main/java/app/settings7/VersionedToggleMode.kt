/*
 * Three states, No, Yes or YesFromSPCVersion1_0_7, with ordinals 0, 1, 2.
 */
package app.settings7

enum class VersionedToggleMode {
    No, Yes, YesFromSPCVersion1_0_7
}
