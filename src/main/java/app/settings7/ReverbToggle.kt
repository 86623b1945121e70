/*
 * Yes/no toggle with No at ordinal zero.
 */
package app.settings7

enum class ReverbToggle {
    No, Yes
}
