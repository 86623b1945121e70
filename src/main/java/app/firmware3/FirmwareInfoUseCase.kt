/*
 * A use case that runs when the Completable from execute is subscribed.
 */
package app.firmware3

import io.reactivex.Completable

interface FirmwareInfoUseCase {
    fun execute(): Completable
}
