/*
 * Serializable element of a barline correction result, holding a tatum, a barline and a time
 * signature. Each setter stores value.deepCopy() rather than the argument itself. Instances come
 * only from from, because the constructor is private.
 */
package com.dalratix.kotlinaccellib

import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BarlineCorrectorResultElement private constructor(
    @SerialName("tatum")
    private var _tatum: Tatum,
    @SerialName("barline")
    private var _barline: BarLine,
    @SerialName("timeSignature")
    private var _timeSignature: TimeSignature
) {
    /**
     * The getter returns the stored instance itself, so changes made to the returned object reach
     * this element.
     */
    var tatum: Tatum
        get() = _tatum
        set(value) {
            _tatum = value.deepCopy()
        }
    var barline: BarLine
        get() = _barline
        set(value) {
            _barline = value.deepCopy()
        }
    var timeSignature: TimeSignature
        get() = _timeSignature
        set(value) {
            _timeSignature = value.deepCopy()
        }

    /**
     * These self-assignments go through the public setters. This replaces each
     * constructor-supplied field with its deepCopy, so the fields never hold the objects passed to
     * from.
     */
    init {
        this.tatum = _tatum
        this.barline = _barline
        this.timeSignature = _timeSignature
    }

    companion object {
        fun from(
            tatum: Tatum,
            barline: BarLine,
            timeSignature: TimeSignature
        ): BarlineCorrectorResultElement {
            return BarlineCorrectorResultElement(
                _tatum = tatum,
                _barline = barline,
                _timeSignature = timeSignature
            )
        }
    }
}
