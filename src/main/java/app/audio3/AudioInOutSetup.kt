package app.audio3

import io.reactivex.Completable

interface AudioInOutSetup {
    fun setup(startOutput: Boolean = true): Completable

    fun startOutput(startOutput: Boolean = true): Completable

    fun stopOutput(): Completable
}
