package app.firmware

import app.midi.parameter.ParameterCommand
import io.reactivex.Completable

interface CableStateFactory {
    fun sendStatusRequest(enabled: Boolean): Completable

    fun sendCommand(command: ParameterCommand, enabled: Boolean): Completable
}
