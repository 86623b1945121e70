package app.firmware

import app.midi.parameter.ParameterAddress
import io.reactivex.Completable

/**
 * Turns the instrument's change notifications on or off, for one parameter or for all of them.
 */
interface CableStateFactory {
    fun setNotifyValidity(enabled: Boolean): Completable

    fun setNotifyValidity(command: ParameterAddress, enabled: Boolean): Completable
}
