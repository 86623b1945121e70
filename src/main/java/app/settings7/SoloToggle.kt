/*
 * Yes/no toggle declared No, then Yes.
 */
package app.settings7

enum class SoloToggle {
    No, Yes
}
