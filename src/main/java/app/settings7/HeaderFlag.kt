/*
 * Yes/no flag with ordinals zero and one.
 */
package app.settings7

enum class HeaderFlag {
    No, Yes
}
