/*
 * Binary setting declared with No first.
 */
package app.settings7

enum class PrimaryItemToggleSetting {
    No, Yes
}
