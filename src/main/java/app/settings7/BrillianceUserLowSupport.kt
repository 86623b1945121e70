/*
 * Yes/no value; values() starts with No.
 */
package app.settings7

enum class BrillianceUserLowSupport {
    No, Yes
}
