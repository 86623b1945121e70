/*
 * Reads and writes style playback parameters through a ParameterValueStoreable keyed by parameter
 * ids. styleSection turns stored integers into a StyleSection, trying the selected section first,
 * then the current and reserved section status, and returns mainA when none is playing. Each
 * setter writes one value, either under a fixed id or, for per-part settings, under an id worked
 * out from the part. Integer reads go through getIntParameter, which casts the stored value.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianistcore.protocols.data.repository.style.StyleRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleStateOLD
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleTempoReset

class StyleStateImpl(
    private val storage: ParameterValueStoreable,
    private val styleRepo: StyleRepository
) : StyleStateOLD {
  override val styleSection: StyleSection
    get() {
      // The selected section is stored as a string of integers; only its first entry is used, and
      // an empty list makes the [0] read throw.
      val styleSectionData = storage.getValue(Pid.STYLE_SECTION_SELECT) as String
      val styleSectionValues = ModelUtil.parseIntegerList(styleSectionData)
      val section = MediaSessionCompat.N0(StyleSection.Companion, styleSectionValues[0])
      if (section.isPlaying) {
        return section
      }
      // Fall back to the current section status, then to the reserved one
      if (MediaSessionCompat.N0(StyleSection.Companion, getIntParameter(Pid.SECTION_STATUS_CURRENT)).isPlaying) {
        return MediaSessionCompat.N0(StyleSection.Companion, getIntParameter(Pid.SECTION_STATUS_CURRENT))
      }
      if (MediaSessionCompat.N0(StyleSection.Companion, getIntParameter(Pid.SECTION_STATUS_RESERVE)).isPlaying) {
        return MediaSessionCompat.N0(StyleSection.Companion, getIntParameter(Pid.SECTION_STATUS_RESERVE))
      }
      // Used when neither the selection nor either status gives a playing section.
      return StyleSection.mainA
    }

  override fun setTempo(value: Int) {
    storage.updateValue(Pid.STYLE_TEMPO, value)
  }

  override fun setSectionSelect(value: Int) {
    storage.updateValue(Pid.REL_TEMPO_STYLE, value)
  }

  /**
   * Only stored values 0 and 2 map to a mode, lock and reset. Any other value takes the else
   * branch, which yields null, and the final !! then throws a NullPointerException.
   */
  override val tempoReset: StyleTempoReset
    get() = when (getIntParameter(Pid.STYLE_TEMPO_RESET)) {
      0 -> StyleTempoReset.lock
      2 -> StyleTempoReset.reset
      else -> {
        MediaSessionCompat.H(null, null, 0, 7)
        null
      }
    }.let { it!! }

  /**
   * Each per-part setter writes the value under the parameter id derived from the part; no range
   * check is made here.
   */
  override fun setPartVolume(value: Int, part: Part) {
    storage.updateValue(MediaSessionCompat.Q1(part), value)
  }

  override fun setPartPan(value: Int, part: Part) {
    storage.updateValue(MediaSessionCompat.I1(part), value)
  }

  override fun setPartReverbDepth(value: Int, part: Part) {
    storage.updateValue(MediaSessionCompat.j2(part), value)
  }

  override fun setPartOn(value: Boolean, part: Part) {
    storage.updateValue(MediaSessionCompat.K1(part), value)
  }

  /**
   * The stored value must be an Int; any other type makes the cast throw ClassCastException.
   */
  private fun getIntParameter(pid: Pid): Int = storage.getValue(pid) as Int
}
