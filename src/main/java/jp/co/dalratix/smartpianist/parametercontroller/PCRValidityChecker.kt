/*
 * Decides whether a parameter change may be sent, given the instrument's ability spec and the
 * stored values. When the spec does not require parts to be on, every pid passes. Otherwise, song
 * tempo depends on the selected song's kind, and panning depends on per-part pan abilities. Left
 * and layer part parameters pass only when that part supports on/off and is stored as on. All
 * other pids pass.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongSelectStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongSelectStatusProtocol
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.PanLayerAbility
import jp.co.dalratix.smartpianistcore.spec.PanLeftAbility
import jp.co.dalratix.smartpianistcore.spec.PanMainAbility
import jp.co.dalratix.smartpianistcore.spec.PartOnOffLayerAbility
import jp.co.dalratix.smartpianistcore.spec.PartOnOffLeftAbility
import jp.co.dalratix.smartpianistcore.spec.PartParameterControlRequiresPartOnAbility

/**
 * As a data class, two checkers are equal when their songSelectStatus objects are equal.
 */
internal data class PCRValidityChecker(
    val songSelectStatus: SongSelectStatusProtocol = SongSelectStatus()

) : PCRValidityChecking {

    override fun validateTarget(pid: Pid, spec: AbilitySpec, storage: ParameterValueStoreable): Boolean {
        if (spec.partParameterControlRequiresPartOnAbility == PartParameterControlRequiresPartOnAbility.yes) {
            if (pid == Pid.REL_TEMPO_SONG) {
                // With no selected song path, the kind lookup still runs, using an empty path.
                val path = SongUtility.getSelectedSongPath(storage) ?: ""
                return when (songSelectStatus.getSongKind(path)) {
                    // Only MIDI and LSS songs allow relative tempo, and every other kind returns
                    // false.
                    SongKind.midi, SongKind.lss -> true
                    else -> false
                }

            } else {
                // These are the twelve part parameters that get checked; a pid outside this list
                // falls through to true.
                val controllable = listOf(
                    Pid.PAN_MAIN, Pid.PART_OCTAVE_MAIN, Pid.VOLUME_MAIN, Pid.REV_DEPTH_MAIN,
                    Pid.PAN_LEFT, Pid.PART_OCTAVE_LEFT, Pid.VOLUME_LEFT, Pid.REV_DEPTH_LEFT,
                    Pid.PAN_LAYER, Pid.PART_OCTAVE_LAYER, Pid.VOLUME_LAYER, Pid.REV_DEPTH_LAYER
                )
                if (controllable.contains(pid)) {
                    // PAN_MAIN is decided by its pan ability alone, with no part on/off check.
                    if (pid == Pid.PAN_MAIN) {
                        return spec.panMainAbility == PanMainAbility.yes
                    } else if (pid == Pid.PAN_LAYER && spec.panLayerAbility == PanLayerAbility.no) {
                        return false
                    } else if (pid == Pid.PAN_LEFT && (spec.panLeftAbility == PanLeftAbility.no || spec.panLeftAbility == PanLeftAbility.no2)) {
                        return false
                    } else {
                        val mainParts = listOf(Pid.PAN_MAIN, Pid.PART_OCTAVE_MAIN, Pid.VOLUME_MAIN, Pid.REV_DEPTH_MAIN)
                        // PAN_LEFT and PAN_LAYER that passed their pan check also reach here, so
                        // they still need their part to be on. Main parameters skip this and
                        // return true.
                        if (!mainParts.contains(pid)) {
                            val leftParts = listOf(Pid.PAN_LEFT, Pid.PART_OCTAVE_LEFT, Pid.VOLUME_LEFT, Pid.REV_DEPTH_LEFT)
                            if (leftParts.contains(pid)) {
                                // For example, VOLUME_LEFT with left on/off ability yes and
                                // PART_ON_OFF_LEFT stored false gives false. If the ability is not
                                // yes, the result is false whatever is stored.
                                return when (spec.partOnOffLeftAbility == PartOnOffLeftAbility.yes) {
                                    true -> {
                                        // The stored value must be a Boolean, or the cast throws.
                                        storage.getValue(Pid.PART_ON_OFF_LEFT) as Boolean
                                    }
                                    else -> {
                                        false
                                    }
                                }
                            } else {
                                val layerParts = listOf(Pid.PAN_LAYER, Pid.PART_OCTAVE_LAYER, Pid.VOLUME_LAYER, Pid.REV_DEPTH_LAYER)
                                if (layerParts.contains(pid)) {
                                    return when (spec.partOnOffLayerAbility == PartOnOffLayerAbility.yes) {
                                        true -> {
                                            storage.getValue(Pid.PART_ON_OFF_LAYER) as Boolean
                                        }
                                        else -> {
                                            false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }
}
