package app.firmware

import app.midi.parameter.ParameterAddress
import io.reactivex.Completable

/**
 * Sends a parameter change request and completes when the instrument has replied with success.
 */
interface SelectChordRangeUseCase {
    fun send(command: ParameterAddress, message: List<UByte>): Completable
}
