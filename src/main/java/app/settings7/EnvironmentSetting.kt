/*
 * Two-state setting; No is the first entry.
 */
package app.settings7

enum class EnvironmentSetting {
    No, Yes
}
