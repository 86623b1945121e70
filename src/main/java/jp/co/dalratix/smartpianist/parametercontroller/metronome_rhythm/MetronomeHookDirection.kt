/*
 * Three directions, right, left and center, with no behavior attached.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

enum class MetronomeHookDirection {
    right,left,center,
}
