package app.style2

import io.reactivex.Completable

/** Starts and stops the style on the instrument. */
interface HarmonyVolumeUseCaseApi {
    fun stopSequence(isDoubleClick: Boolean): Completable

    fun startSequence(isDoubleClick: Boolean): Completable

    // The form the start/stop use case calls: a direct start or stop skips the intro or ending
    fun start(withPartTune: Boolean): Completable = startSequence(withPartTune)

    fun stop(withPartTune: Boolean): Completable = stopSequence(withPartTune)
}
