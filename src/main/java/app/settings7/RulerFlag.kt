/*
 * Two-state flag declared No, then Yes.
 */
package app.settings7

enum class RulerFlag {
    No, Yes
}
