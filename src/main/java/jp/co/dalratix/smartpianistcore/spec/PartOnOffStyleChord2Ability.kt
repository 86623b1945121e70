/*
 * Style chord 2 on/off states: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PartOnOffStyleChord2Ability {
    connectionRequired, no, yes
}
