/*
 * Yes/no setting declared with No first.
 */
package app.settings7

enum class LidPositionSetting {
    No, Yes
}
