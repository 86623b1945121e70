package app.style2

import io.reactivex.Completable

/** Starts and stops the style on the instrument. */
interface HarmonyVolumeUseCaseApi {
    fun stopSequence(isDoubleClick: Boolean): Completable

    fun startSequence(isDoubleClick: Boolean): Completable
}
