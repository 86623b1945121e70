/*
 * Binary option shaped like AuxInNoiseGateSupport: No first, then Yes.
 */
package app.settings7

enum class AuxNoiseGateSupport {
    No, Yes
}
