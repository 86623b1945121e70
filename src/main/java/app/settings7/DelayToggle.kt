/*
 * Binary toggle; No is the first constant.
 */
package app.settings7

enum class DelayToggle {
    No, Yes
}
