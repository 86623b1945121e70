/*
 * Yes/no flag with No at ordinal zero.
 */
package app.settings7

enum class RowFlag {
    No, Yes
}
