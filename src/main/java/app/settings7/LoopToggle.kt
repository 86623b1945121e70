/*
 * Two-state toggle with ordinals zero and one.
 */
package app.settings7

enum class LoopToggle {
    No, Yes
}
