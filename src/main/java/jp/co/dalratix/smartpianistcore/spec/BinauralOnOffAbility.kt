package jp.co.dalratix.smartpianistcore.spec

/**
 * Type of AbilitySpec.binauralOnOffAbility, declaring no before yes.
 */
enum class BinauralOnOffAbility {
    no, yes
}
