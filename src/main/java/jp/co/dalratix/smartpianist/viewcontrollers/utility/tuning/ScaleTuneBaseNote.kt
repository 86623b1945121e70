package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * The base note of a scale tune, in the order of its SCALE_TUNE_BASS value (C is 0, B is 11).
 */
enum class ScaleTuneBaseNote {
    c,
    cSharp,
    d,
    eFlat,
    e,
    f,
    fSharp,
    g,
    aFlat,
    a,
    bFlat,
    b;

    /** The parameter value of the note. */
    val value: Int get() = ordinal

    /** The label of the note from the parameter's label table. */
    val displayNameResId: Int
        get() = paramLsKeyLabels[Pid.SCALE_TUNE_BASS]?.get(ParamValueType.value1)?.get(value)
            ?: R.string.SC_sETMenuItem_master_userStr2

    companion object {
        /** A value outside 0..11 falls back to C. */
        fun fromValue(value: Int): ScaleTuneBaseNote = values().getOrElse(value) { c }
    }
}
