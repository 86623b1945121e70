/*
 * Settings for a guide lamp: target, stage length, stage count, timing.
 */
package app.ralrerix

data class GuideLampConfig(
    val type: LampTarget,
    val durationOfOneLampStage: NoteDivision,
    val numberOfLampStage: Long,
    val lampTiming: LampTiming
)
