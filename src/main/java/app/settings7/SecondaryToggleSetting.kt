/*
 * Yes/no setting; No sorts before Yes.
 */
package app.settings7

enum class SecondaryToggleSetting {
    No, Yes
}
