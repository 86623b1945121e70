/*
 * Mic part on/off states, with disuse alongside no and yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PartOnOffMicAbility {
    disuse, no, yes
}
