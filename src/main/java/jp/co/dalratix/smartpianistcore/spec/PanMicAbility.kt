/*
 * Three pan states for the mic part: disuse, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PanMicAbility {
    disuse, no, yes
}
