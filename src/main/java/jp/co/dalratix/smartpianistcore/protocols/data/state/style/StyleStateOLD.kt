/*
 * Declares an older style-state interface with setters for tempo, section select and per-part
 * volume, on/off, pan and reverb depth, plus the current section and tempo-reset mode.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.style

import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

interface StyleStateOLD {
    val styleSection: StyleSection

    fun setPartVolume(intValue: Int, part: Part)
    fun setTempo(intValue: Int)
    fun setPartOn(isOn: Boolean, part: Part)
    fun setPartPan(intValue: Int, part: Part)
    fun setPartReverbDepth(intValue: Int, part: Part)
    fun setSectionSelect(intValue: Int)

    val tempoReset: StyleTempoReset

    /** The section under the name some callers read it. */
    fun currentSection(): StyleSection = styleSection
}
