package app.firmware

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterResetRequestReplyMatchResult
import io.reactivex.Single

/**
 * Sends a parameter reset request and answers with the instrument's reply.
 */
interface PrrSender {
    fun send(command: ParameterAddress, message: List<UByte>): Single<ParameterResetRequestReplyMatchResult>
}
