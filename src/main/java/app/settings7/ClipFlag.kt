/*
 * Yes/no flag with No compared lower than Yes.
 */
package app.settings7

enum class ClipFlag {
    No, Yes
}
