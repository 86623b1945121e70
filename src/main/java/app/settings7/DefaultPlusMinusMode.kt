/*
 * Two entries only: No at ordinal 0 and DefaultPlus at 1.
 */
package app.settings7

enum class DefaultPlusMinusMode {
    No, DefaultPlus
}
