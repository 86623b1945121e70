/*
 * Binary flag with No at ordinal zero.
 */
package app.settings7

enum class QuickStartFlag {
    No, Yes
}
