/*
 * Yes/no flag with two entries and no properties.
 */
package app.settings7

enum class GridFlag {
    No, Yes
}
