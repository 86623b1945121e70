package jp.co.dalratix.smartpianistcore.spec

/**
 * Type of AbilitySpec.balanceScreenAbility, declaring no before yes.
 */
enum class BalanceScreenAbility {
    no, yes
}
