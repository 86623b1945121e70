/*
 * Yes/no support enum; No has ordinal zero.
 */
package app.settings7

enum class KeyShiftSupport {
    No, Yes
}
