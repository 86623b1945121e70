/*
 * Two entries only, so values() has size two, starting with No.
 */
package app.settings7

enum class AlternateTimbreToggle {
    No, Yes
}
