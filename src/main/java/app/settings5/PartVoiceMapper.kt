/*
 * Reads the voice number chosen for each keyboard part from a stored voice record, picking the
 * field name from the device's ability spec. buildPartVoices asks partVoiceKey for each requested
 * part. A part with no key is dropped from the result. A failed read gives an invalid entry with
 * voice 0, and a good read gives a valid entry carrying the stored number.
 */
package app.settings5

import app.model3.VoiceIdValue
import app.registration.toPartType
import app.settings7.AbilitySpec
import app.settings7.PartVoiceIndexLeftToggle
import app.settings7.PartVoiceIndexMainToggle
import app.settings7.VoiceSelectLayerToggle
import app.settings7.VoiceSelectLeftToggle
import app.settings7.VoiceSelectMainToggle
import app.settings7.TimbreToggle
import app.state.KeyboardPart
import app.util.Preconditions
import io.realm.DynamicRealmObject

class PartVoiceMapper {
    fun buildPartVoices(
        voiceParam: DynamicRealmObject,
        targetParts: List<KeyboardPart>,
        spec: AbilitySpec
    ): List<VoiceIdValue> =
        targetParts.mapNotNull { part ->
            partVoiceKey(part, spec)?.let { key ->
                val index = try {
                    voiceParam.getInt(key)
                } catch (e: Throwable) {
                    // 読み取れない場合は想定外として「無効」の値を返す
                    Preconditions.require(false, "想定外@Repository")
                    // return@let exits only the let lambda, so mapNotNull still receives this
                    // non-null value and the invalid entry is kept.
                    return@let VoiceIdValue(
                        voiceIdIsValid = false,
                        part = part.toPartType(),
                        voiceId = 0L
                    )
                }
                VoiceIdValue(
                    voiceIdIsValid = true,
                    part = part.toPartType(),
                    voiceId = index.toLong()
                )
            }
        }

    fun layerVoiceKey(spec: AbilitySpec): String? =
        when {
            // For the layer part the timbre toggle is checked first, and for the other parts the
            // partVoiceIndex field is checked first; voiceSelect is used only when that first
            // check fails.
            spec.timbreToggle == TimbreToggle.Yes -> "partVoiceIndexLayer"
            spec.voiceSelectLayer == VoiceSelectLayerToggle.Yes -> "voiceSelectLayer"
            else -> null
        }

    fun leftVoiceKey(spec: AbilitySpec): String? =
        when {
            spec.partVoiceIndexLeft == PartVoiceIndexLeftToggle.Yes -> "partVoiceIndexLeft"
            spec.voiceSelectLeft == VoiceSelectLeftToggle.Yes -> "voiceSelectLeft"
            else -> null
        }

    fun mainVoiceKey(spec: AbilitySpec): String? =
        when {
            spec.partVoiceIndexMain == PartVoiceIndexMainToggle.Yes -> "partVoiceIndexMain"
            spec.voiceSelectMain == VoiceSelectMainToggle.Yes -> "voiceSelectMain"
            else -> null
        }

    /**
     * Any KeyboardPart other than these three gives null and is left out of buildPartVoices.
     */
    fun partVoiceKey(part: KeyboardPart, spec: AbilitySpec): String? =
        when (part) {
            KeyboardPart.KeyboardMain -> mainVoiceKey(spec)
            KeyboardPart.KeyboardLayer -> layerVoiceKey(spec)
            KeyboardPart.KeyboardLeft -> leftVoiceKey(spec)
            else -> null
        }
}
