/*
 * Holds No or Yes; No is the first constant declared.
 */
package app.settings7

enum class AuxOutVolumeSupport {
    No, Yes
}
