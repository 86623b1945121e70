package jp.co.dalratix.smartpianistcore.spec

/**
 * Type of AbilitySpec.brillianceAbility, declaring no before yes.
 */
enum class BrillianceAbility {
    no, yes
}
