/*
 * Names the rhythm settings and maps each one to its Pid through a when with no else branch, so
 * adding a constant without a Pid fails to compile.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

enum class RhythmParameter {
    playStatus,
    rhythmType,
    bass,
    intro,
    ending,
    synchro,
    recRhythm,
    volume,
    synchroStatus,
    ;

    fun toPid(): Pid = when(this) {
        playStatus  -> Pid.RHYTHM_START_STOP
        rhythmType  -> Pid.RHYTHM_TYPE
        bass        -> Pid.RHYTHM_BASS_ON_OFF
        intro       -> Pid.RHYTHM_INTRO_ON_OFF
        ending      -> Pid.RHYTHM_ENDING_ON_OFF
        // synchroStatus and synchro map to two different Pids, so the two are not interchangeable.
        synchroStatus -> Pid.RHYTHM_SYNC_START_ON_OFF
        synchro     -> Pid.RHYTHM_SYNC_START_SWITCH_ON_OFF
        recRhythm   -> Pid.RHYTHM_REC_ON_OFF
        volume      -> Pid.METRONOME_RHYTHM_VOLUME

    }

    companion object {
        /**
         * Every constant except synchroStatus, in declaration order: eight entries.
         */
        val defaults: List<RhythmParameter> =
                listOf( playStatus,
                        rhythmType,
                        bass,
                        intro,
                        ending,
                        synchro,
                        recRhythm,
                        volume )
    }
}
