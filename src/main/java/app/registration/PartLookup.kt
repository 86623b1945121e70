/*
 * Reads per-part state from a voice category: isPartOn tells whether a keyboard part is on,
 * findVoiceNumber gives its voice id, and findPartNumber chains them so a voice id comes back only
 * for a part that is on. A part the spec does not support gives null, while a supported part with
 * no matching entry in the category throws a LogicError.
 */
@file:JvmName("PartLookup")

package app.registration

import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.core.error.LogicErrors
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.AbilitySpec
import app.state.KeyboardPart

@Throws(LogicError::class)
fun VoiceCategory.isPartOn(
    part: KeyboardPart,
    spec: AbilitySpec
): Boolean? {
    // The main keyboard part counts as on without any spec check or partOnOffs entry.
    if (part == KeyboardPart.KeyboardMain) {
        return true
    }
    // A part the spec rejects has no on/off state.
    try {
        part.requirePartOnOff(spec)
    } catch (e: Throwable) {
        return null
    }
    val partOnOff =
        partOnOffs.firstOrNull { it.key == part.toPartType() }
            ?: throw LogicErrors.createLogicError("指定されたパートの PartOnOff 情報がありません")
    return partOnOff.value
}

@Throws(LogicError::class)
fun VoiceCategory.findVoiceNumber(part: KeyboardPart, spec: AbilitySpec): Long? {
    if (!part.hasVoiceSetting(spec)) {
        return null
    }
    val voiceIdValue =
        voiceIds.firstOrNull { it.part == part.toPartType() }
            ?: throw LogicErrors.createLogicError("指定されたパートの Voice 情報がありません")
    if (!voiceIdValue.voiceIdIsValid) {
        return null
    }
    return voiceIdValue.voiceId
}

@Throws(LogicError::class)
fun VoiceCategory.findPartNumber(part: KeyboardPart, spec: AbilitySpec): Long? {
    val isOn = isPartOn(part, spec)
    if (isOn != null) {
        if (!isOn) {
            return null
        }
        return findVoiceNumber(part, spec)
    }
    return null
}
