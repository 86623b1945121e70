/*
 * A two-state no or yes answer for the rhythm start/stop ability.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class RhythmStartStopAbility {
    no,
    yes,
}
