/*
 * Maps each scale tuning type to a fixed integer position and back, and finds the string resource
 * used to show its name. The index property and fromIndex mirror each other. displayNameResId
 * feeds index into the paramLsKeyLabels table for Pid.SCALE_TUNE_TYPE, so table order and these
 * positions must agree.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

// equal, pureMajor, pureMinor, pythagorean, meanTone, werckmeister, kirnberger, arabic1, arabic2, typeEdited

enum class ScaleTuneType {
    equal,
    pureMajor,
    pureMinor,
    pythagorean,
    meanTone,
    werckmeister,
    kirnberger,
    arabic1,
    arabic2,
    typeEdited
    ;

    /**
     * Positions are written out rather than taken from ordinal, so reordering the entries does not
     * change them; fromIndex must be kept in step with this list.
     */
    val index: Int get() = when (this) {
        equal -> 0
        pureMajor -> 1
        pureMinor -> 2
        pythagorean -> 3
        meanTone -> 4
        werckmeister -> 5
        kirnberger -> 6
        arabic1 -> 7
        arabic2 -> 8
        typeEdited -> 9
    }
    companion object {
        /**
         * Inverse of index, so fromIndex(3) gives pythagorean. Any number outside 0 to 9, such as
         * 10 or -1, calls MediaSessionCompat.H and then returns equal rather than failing.
         */
        fun fromIndex(int: Int): ScaleTuneType = when (int) {
            0    -> equal
            1    -> pureMajor
            2    -> pureMinor
            3    -> pythagorean
            4    -> meanTone
            5    -> werckmeister
            6    -> kirnberger
            7    -> arabic1
            8    -> arabic2
            9    -> typeEdited
            else -> {
                MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
                equal
            }
        }
    }

    /**
     * typeEdited has no table label and yields null. Other types read the entry at their index
     * under ParamValueType.value1. If the map or that entry is missing,
     * R.string.SC_sETMenuItem_master_userStr2 is returned instead.
     */
    val displayNameResId: Int?
        get() {
            if (this == typeEdited) { return null }
            val paramEnumMap = paramLsKeyLabels[Pid.SCALE_TUNE_TYPE]
            val resId = paramEnumMap?.get(ParamValueType.value1)?.get(index)
            return if (paramEnumMap==null||resId==null) { R.string.SC_sETMenuItem_master_userStr2 } else { resId }
        }
}
