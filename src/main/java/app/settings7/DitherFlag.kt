/*
 * Two-state flag with No compared lower than Yes.
 */
package app.settings7

enum class DitherFlag {
    No, Yes
}
