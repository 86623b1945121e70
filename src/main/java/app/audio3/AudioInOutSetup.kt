package app.audio3

import io.reactivex.Completable

interface AudioInOutSetup {
    fun setup(startOutput: Boolean = true): Completable

    fun startOutput(startOutput: Boolean = true): Completable

    fun stopOutput(): Completable

    // setup under the name the disconnect steps call it by
    fun setupAudioInOut(): Completable = setup()
}
