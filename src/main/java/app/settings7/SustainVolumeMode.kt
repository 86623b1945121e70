/*
 * Three states, No, Full and LimitedDetaultVolume, in ordinal order 0 to 2.
 */
package app.settings7

enum class SustainVolumeMode {
    No, Full, LimitedDetaultVolume
}
