/*
 * Public contract for voice-set lookups: a Pid-to-value map per part, plus a flag that
 * VoiceSetParameter sets when its provider is not the CSP one.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

interface VoiceSetParameterProcotol {
    fun getParameters(part: Part): Map<Pid, Int>
    val isNotCsp: Boolean
}
