/*
 * Two-state value; values() yields No and then Yes.
 */
package app.settings7

enum class AuxInNoiseGateSupport {
    No, Yes
}
