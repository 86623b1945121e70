/*
 * Picks the recording-control message type from a device's ability spec, based on its MIDI song
 * play/rec control ability.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.MIDISongPlayRecControlAbility

object RecordingControlSelectorProvider {
    enum class MessageType {
        normal,
        ex
    }

    fun selectMessageType(spec: AbilitySpec): MessageType {
        // Only yes maps to normal; every other ability value falls back to ex.
        return when (spec.mIDISongPlayRecControlAbility) {
            MIDISongPlayRecControlAbility.yes -> MessageType.normal
            else -> MessageType.ex
        }
    }
}
