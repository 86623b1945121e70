/*
 * Two-state flag saying whether wireless LAN audio volume is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VolumeWirelessLanAudioAbility {
    no,
    yes
}
