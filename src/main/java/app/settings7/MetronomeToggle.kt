/*
 * Binary toggle with No compared lower than Yes.
 */
package app.settings7

enum class MetronomeToggle {
    No, Yes
}
