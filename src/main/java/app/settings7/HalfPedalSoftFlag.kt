/*
 * Binary flag declared No, then Yes.
 */
package app.settings7

enum class HalfPedalSoftFlag {
    No, Yes
}
