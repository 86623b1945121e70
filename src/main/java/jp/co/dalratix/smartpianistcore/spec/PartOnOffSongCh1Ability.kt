/*
 * Plain no or yes flag for song channel 1 part on/off.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PartOnOffSongCh1Ability {
    no, yes
}
