/*
 * VRM on/off support has three states: none, full, or a lite variant.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VRMOnOffAbility {
    no,
    yes,
    lite
}
