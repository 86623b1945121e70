/*
 * Three entries at ordinals 0 to 2: No, then SoftHard1, then SoftHard2.
 */
package app.settings7

enum class SoftHardMode {
    No, SoftHard1, SoftHard2
}
