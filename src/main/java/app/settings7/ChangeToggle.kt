/*
 * Binary toggle with No first and Yes second.
 */
package app.settings7

enum class ChangeToggle {
    No, Yes
}
