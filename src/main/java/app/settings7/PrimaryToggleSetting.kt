/*
 * Yes/no setting with ordinals zero and one.
 */
package app.settings7

enum class PrimaryToggleSetting {
    No, Yes
}
