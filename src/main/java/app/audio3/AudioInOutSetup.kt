package app.audio3

import io.reactivex.Completable

interface AudioInOutSetup {
    fun setup(startOutput: Boolean): Completable

    fun startOutput(startOutput: Boolean): Completable

    fun stopOutput(): Completable
}
