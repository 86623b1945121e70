/*
 * Three states, No, Yes and ObservationOnly, with ordinals 0, 1 and 2.
 */
package app.settings7

enum class ThruMode {
    No, Yes, ObservationOnly
}
