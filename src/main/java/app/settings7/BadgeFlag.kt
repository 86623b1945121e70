/*
 * Yes/no flag enum with No at ordinal zero.
 */
package app.settings7

enum class BadgeFlag {
    No, Yes
}
