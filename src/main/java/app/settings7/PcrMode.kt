/*
 * Three entries: No, Yes and PcrOnly, at ordinals zero to two.
 */
package app.settings7

enum class PcrMode {
    No, Yes, PcrOnly
}
