/*
 * Layer part on/off states, with observationOnly between no and yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PartOnOffLayerAbility {
    no, observationOnly, yes
}
