/*
 * Yes/no value with No at ordinal 0.
 */
package app.settings7

enum class CompOutFlag {
    No, Yes
}
