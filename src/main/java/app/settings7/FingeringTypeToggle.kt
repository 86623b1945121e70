/*
 * Yes/no toggle with No at ordinal 0 and Yes at 1.
 */
package app.settings7

enum class FingeringTypeToggle {
    No, Yes
}
