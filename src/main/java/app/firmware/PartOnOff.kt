package app.firmware

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import io.reactivex.Single

/**
 * Sends a parameter request and answers with the parameter change the instrument replies with.
 */
interface PartOnOff {
    fun send(command: ParameterAddress, message: List<UByte>): Single<ParameterChangeMatchResult>

    /** Takes only the reply whose first target is target1. */
    fun send(command: ParameterAddress, message: List<UByte>, target1: ULong): Single<ParameterChangeMatchResult>
}
