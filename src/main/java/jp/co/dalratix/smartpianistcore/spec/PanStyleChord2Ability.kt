/*
 * Style chord 2 pan states: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PanStyleChord2Ability {
    connectionRequired, no, yes
}
