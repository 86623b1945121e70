/*
 * Module-internal contract for the provider that VoiceSetParameter selects and forwards its
 * getParameters calls to.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

internal interface VoiceSetParameterProviding {
    fun getParameters(part: Part): Map<Pid, Int>
}
