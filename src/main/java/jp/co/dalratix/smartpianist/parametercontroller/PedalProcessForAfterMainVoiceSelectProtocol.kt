/*
 * Declares the voice-selection step that reports an optional error through a completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface PedalProcessForAfterMainVoiceSelectProtocol {
    fun doProcess(index: Int, completion: (KotlinErrorType?) -> Unit)
}
