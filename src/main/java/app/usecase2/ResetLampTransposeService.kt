package app.usecase2

import io.reactivex.Completable

/**
 * Hands the current transposes to the lamp MIDI providers again.
 */
interface ResetLampTransposeService {
    fun reset(): Completable
}
