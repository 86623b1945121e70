/*
 * Yes/no toggle without fields, No first.
 */
package app.settings7

enum class DampToggle {
    No, Yes
}
