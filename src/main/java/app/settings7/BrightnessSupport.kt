/*
 * Two-state support value; No compares less than Yes.
 */
package app.settings7

enum class BrightnessSupport {
    No, Yes
}
