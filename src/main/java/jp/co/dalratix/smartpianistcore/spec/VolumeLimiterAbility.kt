/*
 * Two-state flag saying whether the volume limiter is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VolumeLimiterAbility {
    no,
    yes
}
