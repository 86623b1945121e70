/*
 * Yes/no enum; No is the first constant, with ordinal 0.
 */
package app.settings7

enum class BrillianceToggle {
    No, Yes
}
