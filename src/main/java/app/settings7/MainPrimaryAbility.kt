/*
 * Yes/no ability enum with No at ordinal zero.
 */
package app.settings7

enum class MainPrimaryAbility {
    No, Yes
}
