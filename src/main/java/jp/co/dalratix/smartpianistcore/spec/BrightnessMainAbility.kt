package jp.co.dalratix.smartpianistcore.spec

/**
 * Type of AbilitySpec.brightnessMainAbility, declaring no before yes.
 */
enum class BrightnessMainAbility {
    no, yes
}
