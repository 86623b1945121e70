/*
 * Three entries: No, Yes and ObservationOnly, at ordinals zero to two.
 */
package app.settings7

enum class ObservationMode {
    No, Yes, ObservationOnly
}
