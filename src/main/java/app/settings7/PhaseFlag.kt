/*
 * Yes/no flag declared No, then Yes.
 */
package app.settings7

enum class PhaseFlag {
    No, Yes
}
