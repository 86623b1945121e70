/*
 * Lists the functions a pedal can be assigned and converts between those functions and their
 * integer command values. fromValue turns a command value into a function, and commandValue turns
 * it back. getPidsForType, also reached through editableRanges, builds the list of parameter ids
 * that a function's settings use on a given PedalType. No state is kept: each method works only
 * from the enum constant and its argument.
 */
package jp.co.dalratix.smartpianist.model.global.configtables

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Entry order matters because toUserScene returns the ordinal. Inserting or reordering entries
 * shifts the scene index of every later function. For example, sustain is fourth and yields 3, and
 * auto, last of 25, yields 24.
 */
enum class PedalFunctionType {
    articulation1,
    articulation2,
    volume,
    sustain,
    sostenuto,
    soft,
    glide,
    portamento,
    pitchbend,
    modulation,
    modulationalt,
    effectvariation,
    viberotor,
    vocalharmony,
    scorepageplus,
    scorepageminus,
    stylestartstop,
    filldown,
    fillup,
    halfBarFillIn,
    modulationMinus,
    modulationMinusAlt,
    organRotarySlowFast,
    unknown,
    auto,
    ;

    /** The scene index of the function in the voice's pedal settings (its ordinal). */
    fun toUserScene(): Int = ordinal

    companion object {
        /**
         * Reverses commandValue for the 23 assigned functions: 0x0100 gives sustain and 0x1310
         * gives halfBarFillIn. Every other value, including -1, falls to unknown, so auto is never
         * produced here, and auto taken through commandValue and back comes out as unknown.
         */
        fun fromValue(value: Int): PedalFunctionType {
            return when (value) {
                0x1f00 ->   articulation1
                0x1f01 ->   articulation2
                0x0000 ->   volume
                0x0100 ->   sustain
                0x0101 ->   sostenuto
                0x0200 ->   soft
                0x0300 ->   glide
                0x0400 ->   portamento
                0x0301 ->   pitchbend
                0x0500 ->   modulation
                0x0501 ->   modulationalt
                0x0600 ->   effectvariation
                0x0700 ->   viberotor
                0x0900 ->   vocalharmony
                0x0b03 ->   scorepageplus
                0x0c03 ->   scorepageminus
                0x0d01 ->   stylestartstop
                0x1301 ->   filldown
                0x1303 ->   fillup
                0x1310 ->  halfBarFillIn
                0x4500 ->   modulationMinus
                0x4501 ->   modulationMinusAlt
                0x2601 ->   organRotarySlowFast
                else ->     unknown
            }
        }
    }

    /**
     * The integer sent for this function. Each of the 23 assigned functions has a distinct value,
     * which is what lets fromValue map back, so this when and fromValue must be changed together.
     */
    val commandValue: Int
        get() = when (this) {
            articulation1 -> 0x1f00
            articulation2 -> 0x1f01
            volume -> 0x0000
            sustain -> 0x0100
            sostenuto -> 0x0101
            soft -> 0x0200
            glide -> 0x0300
            portamento -> 0x0400
            pitchbend -> 0x0301
            modulation -> 0x0500
            modulationalt -> 0x0501
            effectvariation -> 0x0600
            viberotor -> 0x0700
            vocalharmony -> 0x0900
            scorepageplus -> 0x0b03
            scorepageminus -> 0x0c03
            stylestartstop -> 0x0d01
            filldown -> 0x1301
            fillup -> 0x1303
            halfBarFillIn -> 0x1310
            modulationMinus -> 0x4500
            modulationMinusAlt -> 0x4501
            organRotarySlowFast -> 0x2601
            // unknown and auto share -1, which matches no case in fromValue.
            unknown -> -0x01
            auto -> -0x01
        }

    /** The settings of this function on the given pedal that its setting screen edits (its pids). */
    fun editableRanges(type: PedalType): List<Pid> = getPidsForType(type)

    /**
     * Builds a new list on each call in a fixed order: first the function's part filter pids for
     * main, layer and left (plus song, style and mic for volume), then any pedal-specific extras.
     * Functions without a branch, such as vocalharmony, the score page, style start/stop and fill
     * functions, unknown and auto, give an empty list.
     */
    fun getPidsForType(type: PedalType) : List<Pid> {
        // Local aliases: midParty is the aux pedal and rightParty is the right pedal, used below
        // to pick pedal-specific extras.
        val midParty = PedalType.aux
        val rightParty = PedalType.right
        val pids = ArrayList<Pid>()
        when (this) {
            articulation1 -> {
                pids.add(Pid.PART_FILTER_ART1MAIN)
                pids.add(Pid.PART_FILTER_ART1LAYER)
                pids.add(Pid.PART_FILTER_ART1LEFT)
            }
            articulation2 -> {
                pids.add(Pid.PART_FILTER_ART2MAIN)
                pids.add(Pid.PART_FILTER_ART2LAYER)
                pids.add(Pid.PART_FILTER_ART2LEFT)
            }
            volume -> {
                pids.add(Pid.PART_FILTER_VOL_MAIN)
                pids.add(Pid.PART_FILTER_VOL_LAYER)
                pids.add(Pid.PART_FILTER_VOL_LEFT)
                pids.add(Pid.PART_FILTER_VOL_SONG)
                pids.add(Pid.PART_FILTER_VOL_STYLE)
                pids.add(Pid.PART_FILTER_VOL_MIC)
            }
            sustain -> {
                pids.add(Pid.PART_FILTER_SUS_MAIN)
                pids.add(Pid.PART_FILTER_SUS_LAYER)
                pids.add(Pid.PART_FILTER_SUS_LEFT)
                // Half-pedal sustain is added only on the right or aux pedal, so center and left
                // get just the three part filters.
                if (type == rightParty || type == midParty) {
                    pids.add(Pid.HALF_PEDAL_SUSTAIN)
                }
            }
            sostenuto -> {
                pids.add(Pid.PART_FILTER_SOSTE_MAIN)
                pids.add(Pid.PART_FILTER_SOSTE_LAYER)
                pids.add(Pid.PART_FILTER_SOSTE_LEFT)
            }
            soft -> {
                pids.add(Pid.PART_FILTER_SOFT_MAIN)
                pids.add(Pid.PART_FILTER_SOFT_LAYER)
                pids.add(Pid.PART_FILTER_SOFT_LEFT)
                // On right or aux, soft yields five pids ending HALF_PEDAL_SOFT, PEDAL_DEPTH_SOFT.
                // On center or left the half-pedal entry is left out, giving four.
                if (type == rightParty || type == midParty) {
                    pids.add(Pid.HALF_PEDAL_SOFT)
                }
                pids.add(Pid.PEDAL_DEPTH_SOFT)
            }
            glide -> {
                pids.add(Pid.PART_FILTER_GLIDE_MAIN)
                pids.add(Pid.PART_FILTER_GLIDE_LAYER)
                pids.add(Pid.PART_FILTER_GLIDE_LEFT)
                // Each glide branch adds up/down, range, on speed and off speed settings.
                // PEDAL_RANGE_GLIDE is shared by all pedals and the others are chosen per pedal,
                // so glide always yields seven pids.
                if (type == rightParty) {
                    pids.add(Pid.UP_DOWN_GLIDE_RIGHT)
                    pids.add(Pid.PEDAL_RANGE_GLIDE)
                    pids.add(Pid.ON_SPEED_GLIDE_RIGHT)
                    pids.add(Pid.OFF_SPEED_GLIDE_RIGHT)
                } else if (type == PedalType.center) {
                    pids.add(Pid.UP_DOWN_GLIDE_CENTER)
                    pids.add(Pid.PEDAL_RANGE_GLIDE)
                    pids.add(Pid.ON_SPEED_GLIDE_CENTER)
                    pids.add(Pid.OFF_SPEED_GLIDE_CENTER)
                } else if (type == PedalType.left) {
                    pids.add(Pid.UP_DOWN_GLIDE_LEFT)
                    pids.add(Pid.PEDAL_RANGE_GLIDE)
                    pids.add(Pid.ON_SPEED_GLIDE_LEFT)
                    pids.add(Pid.OFF_SPEED_GLIDE_LEFT)
                } else {
                    pids.add(Pid.UP_DOWN_GLIDE_AUX)
                    pids.add(Pid.PEDAL_RANGE_GLIDE)
                    pids.add(Pid.ON_SPEED_GLIDE_AUX)
                    pids.add(Pid.OFF_SPEED_GLIDE_AUX)
                }
            }
            portamento -> {
                pids.add(Pid.PART_FILTER_PORTA_MAIN)
                pids.add(Pid.PART_FILTER_PORTA_LAYER)
                pids.add(Pid.PART_FILTER_PORTA_LEFT)
            }
            pitchbend -> {
                pids.add(Pid.PART_FILTER_PITCH_MAIN)
                pids.add(Pid.PART_FILTER_PITCH_LAYER)
                pids.add(Pid.PART_FILTER_PITCH_LEFT)
                // Only right and aux get the pitch up/down and range settings; center and left
                // give just the three part filters.
                if (type == rightParty) {
                    pids.add(Pid.UP_DOWN_PITCH_RIGHT)
                    pids.add(Pid.PEDAL_RANGE_PITCH)
                } else if (type == midParty) {
                    pids.add(Pid.UP_DOWN_PITCH_AUX)
                    pids.add(Pid.PEDAL_RANGE_PITCH)
                }
            }
            modulation -> {
                pids.add(Pid.PART_FILTER_MOD_MAIN)
                pids.add(Pid.PART_FILTER_MOD_LAYER)
                pids.add(Pid.PART_FILTER_MOD_LEFT)
            }
            modulationalt -> {
                pids.add(Pid.PART_FILTER_MOD_ALT_MAIN)
                pids.add(Pid.PART_FILTER_MOD_ALT_LAYER)
                pids.add(Pid.PART_FILTER_MOD_ALT_LEFT)
            }
            effectvariation -> {
                pids.add(Pid.PART_FILTER_EFFECT_MAIN)
                pids.add(Pid.PART_FILTER_EFFECT_LAYER)
                pids.add(Pid.PART_FILTER_EFFECT_LEFT)
            }
            viberotor -> {
                pids.add(Pid.PART_FILTER_VIBE_MAIN)
                pids.add(Pid.PART_FILTER_VIBE_LAYER)
                pids.add(Pid.PART_FILTER_VIBE_LEFT)
            }
            modulationMinus -> {
                pids.add(Pid.PART_FILTER_MOD_MINUS_MAIN)
                pids.add(Pid.PART_FILTER_MOD_MINUS_LAYER)
                pids.add(Pid.PART_FILTER_MOD_MINUS_LEFT)
            }
            modulationMinusAlt -> {
                pids.add(Pid.PART_FILTER_MOD_MINUS_ALT_MAIN)
                pids.add(Pid.PART_FILTER_MOD_MINUS_ALT_LAYER)
                pids.add(Pid.PART_FILTER_MOD_MINUS_ALT_LEFT)
            }
            organRotarySlowFast -> {
                pids.add(Pid.PART_FILTER_ROTARY_MAIN)
                pids.add(Pid.PART_FILTER_ROTARY_LAYER)
                pids.add(Pid.PART_FILTER_ROTARY_LEFT)
            }
            else -> {}

        }
        // Returns a read-only copy, so callers cannot add to the working list.
        return pids.toList()
    }
}
