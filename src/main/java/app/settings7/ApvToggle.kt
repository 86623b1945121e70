/*
 * Two entries in fixed order, so No compares less than Yes.
 */
package app.settings7

enum class ApvToggle {
    No, Yes
}
