/*
 * Two-state support enum at ordinals zero and one.
 */
package app.settings7

enum class RepeatModeSupport {
    No, Yes
}
