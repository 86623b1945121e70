package jp.co.dalratix.smartpianistcore.spec

/**
 * Type of AbilitySpec.audioSongScoreAbility, declaring no before yes.
 */
enum class AudioSongScoreAbility {
    no, yes
}
