/*
 * Two-state flag; reordering would change compareTo results.
 */
package app.settings7

enum class NoiseGateFlag {
    No, Yes
}
