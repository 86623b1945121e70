package jp.co.dalratix.smartpianistcore.spec

/**
 * Type of AbilitySpec.audioPlaybackAbility, declaring no before yes.
 */
enum class AudioPlaybackAbility {
    no, yes
}
