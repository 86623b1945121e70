/*
 * Binary toggle with ordinals zero and one.
 */
package app.settings7

enum class MuteGroupToggle {
    No, Yes
}
