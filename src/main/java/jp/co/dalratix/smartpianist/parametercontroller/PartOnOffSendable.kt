/*
 * This is the contract for sending a part's on/off state for a given part, reporting through a
 * completion that receives a KotlinErrorType or null.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

interface PartOnOffSendable {
    fun sendPartOnOff(partState: PartState, part: Part, completion: (KotlinErrorType?) -> Unit)
}
