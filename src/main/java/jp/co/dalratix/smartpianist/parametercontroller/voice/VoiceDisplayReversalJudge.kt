/*
 * Decides whether the main and layer parts are shown swapped and maps a part to the one to use.
 * isDisplayReversed reads, for the given instrument, the stored reversal flag and layer on/off
 * state. It then picks two Pids whose order depends on that flag and compares their voice indexes,
 * unless the caller supplies them. resolvePart swaps main and layer only when that check is true.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class VoiceDisplayReversalJudge(
    private val storage: ParameterValueStoreable = parameterStorage,
    private val instrumentType: InstrumentType = dbManagerProvider.getCurrentInstType()
): VoiceDisplayReversalJudgeable {

    /**
     * Only main and layer can be swapped; a part such as keyboardLeft always passes through
     * resolvePart unchanged.
     */
    private val reversiblePartList = listOf<Part>(Part.keyboardMain, Part.keyboardLayer)

    override fun resolvePart(part: Part): Part {
        // Calls isDisplayReversed with no arguments, so every value is read from storage.
        if (reversiblePartList.contains(part) && isDisplayReversed()) {
            return if (part == Part.keyboardMain) Part.keyboardLayer else Part.keyboardMain
        }
        return part
    }

    override fun isDisplayReversed(
        mainPartVoiceIndex: Int?,
        layerPartVoiceIndex: Int?,
        isLayerON: Boolean?
    ): Boolean {
        var result = false
        val pid = Pid.VOICE_DISPLAY_MODE_IS_REVERSAL

        // When the reversal pid is not available for the instrument, the result stays false.
        if (pid.isAvailable(instrumentType)) {
            var reversal: Boolean
            if (pid.isAvailable(instrumentType)) {
                reversal = storage.getConvertedValue(pid, instType = instrumentType) as Boolean
                val layerOnOff = storage.getConvertedValue(Pid.PART_ON_OFF_LAYER, instType = instrumentType) as Boolean
                // Reversal counts only when the stored flag is set and the layer part is on.
                reversal = reversal && layerOnOff
            }
            else {
                reversal = false
            }
            val primaryPartIndex: Int
            val secondPartIndex: Int
            val primaryVoicePID: Pid
            val secondaryVoicePID: Pid
            // The order of the two parts fed to these calls depends on reversal.
            if (reversal) {
                primaryPartIndex = MediaSessionCompat.w3(Part.keyboardLayer, instrumentType)
                secondPartIndex = MediaSessionCompat.w3(Part.keyboardMain, instrumentType)
            } else {
                primaryPartIndex = MediaSessionCompat.w3(Part.keyboardMain, instrumentType)
                secondPartIndex = MediaSessionCompat.w3(Part.keyboardLayer, instrumentType)
            }
            primaryVoicePID = MediaSessionCompat.G5(primaryPartIndex)
            secondaryVoicePID = MediaSessionCompat.G5(secondPartIndex)

            // A supplied argument takes precedence; null means the value is read from storage.
            val mainVoiceIndex = mainPartVoiceIndex ?: storage.getConvertedValue(primaryVoicePID, instType = instrumentType) as Int
            val layerVoiceIndex = layerPartVoiceIndex ?: storage.getConvertedValue(secondaryVoicePID, instType = instrumentType) as Int
            val isLayer = isLayerON ?: storage.getConvertedValue(Pid.PART_ON_OFF_LAYER, instType = instrumentType) as Boolean
            // For example, main 12 and layer 5 with layer on gives true; equal indexes or layer
            // off gives false.
            result = mainVoiceIndex > layerVoiceIndex && isLayer
        }
        return result
    }

    override fun getReversiblePartList(): List<Part> {
        return reversiblePartList
    }
}
