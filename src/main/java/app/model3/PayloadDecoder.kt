/*
 * Decodes a RegistrationDataState message from a pbandk MessageDecoder by collecting each
 * recognised field into a local variable and then building the immutable result in one step.
 * Fields 1 to 5 are nested category messages that stay null when absent. Field 101 is an int64
 * reverb type id that defaults to 0.
 */
package app.model3

import app.model3.RegistVoiceCategory as VoiceCategory
import app.model3.RegistrationDataState as TRegistrationDataState
import pbandk.MessageDecoder

// ============================================================
// Payload decoding
// ============================================================

fun TRegistrationDataState.Companion.decode(source: MessageDecoder): TRegistrationDataState {
    var voiceCategory: VoiceCategory? = null
    var styleCategory: RegistStyleCategory? = null
    var songCategory: RegistSongCategory? = null
    var systemGroup: RegistSystemGroup? = null
    var meqParamGroup: RegistMEQParamGroup? = null
    var reverbTypeId: Long = 0L
    // Each decoded value is stored by its field number; the returned map holds the rest
    val unknownFields = source.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // If a field number appears more than once, the later value overwrites the earlier
            // one.
            1 -> voiceCategory = fieldValue as VoiceCategory
            2 -> styleCategory = fieldValue as RegistStyleCategory
            3 -> songCategory = fieldValue as RegistSongCategory
            4 -> systemGroup = fieldValue as RegistSystemGroup
            5 -> meqParamGroup = fieldValue as RegistMEQParamGroup
            101 -> reverbTypeId = fieldValue as Long
        }
    }
    // The holder is built only after readMessage returns, so every field seen in the input is
    // already set.
    val holder = TRegistrationDataState(
        voice = voiceCategory,
        style = styleCategory,
        song = songCategory,
        system = systemGroup,
        meqParam = meqParamGroup,
        reverbTypeId = reverbTypeId,
        unknownFields = unknownFields,
    )
    return holder
}
