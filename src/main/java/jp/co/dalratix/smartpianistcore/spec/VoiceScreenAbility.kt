/*
 * Two-state flag saying whether a voice screen is offered.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VoiceScreenAbility {
    no,
    yes
}
