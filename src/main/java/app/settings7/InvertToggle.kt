/*
 * Binary toggle declared No, then Yes.
 */
package app.settings7

enum class InvertToggle {
    No, Yes
}
