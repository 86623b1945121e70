/*
 * Two-state flag without fields; No is first.
 */
package app.settings7

enum class HintFlag {
    No, Yes
}
