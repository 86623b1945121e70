/*
 * Two-state toggle with No at ordinal zero.
 */
package app.settings7

enum class SoundSystemToggle {
    No, Yes
}
