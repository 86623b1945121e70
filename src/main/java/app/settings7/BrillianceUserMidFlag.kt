/*
 * Binary flag enum declared with No as its first entry.
 */
package app.settings7

enum class BrillianceUserMidFlag {
    No, Yes
}
