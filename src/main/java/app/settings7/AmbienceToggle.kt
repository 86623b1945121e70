/*
 * Binary choice declared as No then Yes, ordinals zero and one.
 */
package app.settings7

enum class AmbienceToggle {
    No, Yes
}
