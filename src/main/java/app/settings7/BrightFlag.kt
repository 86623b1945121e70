/*
 * Binary choice: No first, Yes second, with no properties.
 */
package app.settings7

enum class BrightFlag {
    No, Yes
}
