/*
 * Yes/no setting; values() begins with No.
 */
package app.settings7

enum class GlideSetting {
    No, Yes
}
