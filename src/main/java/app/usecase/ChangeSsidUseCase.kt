/*
 * ChangeSsidUseCaseImpl implements it: changeSsid stores the SSID, and complete moves to network
 * input.
 */
package app.usecase

import io.reactivex.Completable

interface ChangeSsidUseCase {
    fun changeSsid(value: String): Completable

    fun complete(): Completable
}
