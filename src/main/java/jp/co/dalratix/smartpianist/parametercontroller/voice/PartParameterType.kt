/*
 * Lists the part parameters a voice screen edits, and maps each one, together with a part, to the
 * Pid it is stored and sent under.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

enum class PartParameterType {
    voiceID, octave, reverbDepth, pan, volume, partOnOff,
    /** A change of the voice list the part shows; it reads the display-reversal flag and is not one of allTypes. */
    isSystemVoiceListChanged;

    companion object {
        /**
         * The getter builds a new list on every access.
         */
        val allTypes: List<PartParameterType>
            get() = listOf(voiceID, octave, reverbDepth, pan, volume, partOnOff)
    }

    /**
     * The when has no else branch, so each new constant needs a mapping here.
     * isSystemVoiceListChanged ignores both part and instType.
     */
    fun toPid(part: Part, instType: InstrumentType = dbManagerProvider.getCurrentInstType()): Pid = when(this) {
        // Of the part-dependent types, only voiceID also uses the instrument type when building
        // its Pid.
        PartParameterType.voiceID -> MediaSessionCompat.G5(MediaSessionCompat.w3(part, instType))
        PartParameterType.octave -> MediaSessionCompat.G5(MediaSessionCompat.J1(part))
        PartParameterType.reverbDepth -> MediaSessionCompat.Q1(part)
        PartParameterType.pan -> MediaSessionCompat.I1(part)
        PartParameterType.volume -> MediaSessionCompat.j2(part)
        PartParameterType.partOnOff -> MediaSessionCompat.K1(part)
        PartParameterType.isSystemVoiceListChanged -> Pid.VOICE_DISPLAY_MODE_IS_REVERSAL
    }
}
