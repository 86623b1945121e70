package jp.co.dalratix.smartpianist.parametercontroller.voice

import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * A voice select sender.
 */
interface VoiceSelectSendable {
    /**
     * Sends a voice select according to the specified part, and [voiceIndex].
     */
    fun sendVoiceSelect(part: Part, voiceIndex: Int, completion: (KotlinErrorType?) -> Unit)
}
