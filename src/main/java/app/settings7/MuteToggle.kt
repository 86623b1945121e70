/*
 * Yes/no toggle without fields; No comes first.
 */
package app.settings7

enum class MuteToggle {
    No, Yes
}
