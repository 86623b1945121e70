/*
 * Two-state flag without fields; No comes first.
 */
package app.settings7

enum class KerningFlag {
    No, Yes
}
