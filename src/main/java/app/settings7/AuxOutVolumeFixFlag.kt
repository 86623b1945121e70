/*
 * Two entries in declaration order, with No compared lower than Yes.
 */
package app.settings7

enum class AuxOutVolumeFixFlag {
    No, Yes
}
