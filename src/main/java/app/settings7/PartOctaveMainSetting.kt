/*
 * Binary setting; reordering would swap the ordinals.
 */
package app.settings7

enum class PartOctaveMainSetting {
    No, Yes
}
