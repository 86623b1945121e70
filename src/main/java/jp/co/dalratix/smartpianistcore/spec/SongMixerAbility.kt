/*
 * Flag with two constants, no then yes, so their ordinals are 0 and 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SongMixerAbility{
    no,yes,
}
