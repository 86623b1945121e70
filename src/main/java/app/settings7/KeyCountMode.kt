/*
 * Three entries at ordinals 0 to 2: No, then Key73, then Key88.
 */
package app.settings7

enum class KeyCountMode {
    No, Key73, Key88
}
