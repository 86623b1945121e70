/*
 * Two-state flag saying whether VRM damper noise on/off is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VRMDamperNoiseOnOffAbility {
    no,
    yes
}
