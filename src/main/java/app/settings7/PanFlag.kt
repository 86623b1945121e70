/*
 * Yes/no flag whose values() starts with No.
 */
package app.settings7

enum class PanFlag {
    No, Yes
}
