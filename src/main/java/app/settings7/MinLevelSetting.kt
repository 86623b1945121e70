/*
 * Three entries: No, Min0 and Min1, in ordinal order from zero.
 */
package app.settings7

enum class MinLevelSetting {
    No, Min0, Min1
}
