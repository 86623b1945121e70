/*
 * Type of AbilitySpec.aUXOutVolumeAbility, declaring no before yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class AUXOutVolumeAbility {
    no, yes
}
