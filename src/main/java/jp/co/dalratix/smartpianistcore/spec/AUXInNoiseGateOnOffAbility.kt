/*
 * Type of AbilitySpec.aUXInNoiseGateOnOffAbility, declaring no before yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class AUXInNoiseGateOnOffAbility {
    no, yes
}
