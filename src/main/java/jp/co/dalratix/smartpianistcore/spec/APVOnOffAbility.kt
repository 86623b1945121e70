/*
 * Type of AbilitySpec.aPVOnOffAbility, declaring no before yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class APVOnOffAbility {
    no, yes
}
