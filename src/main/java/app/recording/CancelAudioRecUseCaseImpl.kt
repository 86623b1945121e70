/*
 * Cancels an audio recording by running RecordingFinishUtil.finishState, which moves the song out
 * of its recording mode and sets progress to processing.
 */
package app.recording

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

/**
 * Cancels audio recording by restoring previous song mode.
 */
class CancelAudioRecUseCaseImpl(
    store: AppStore = InjectorHolder.injector.appStore()
) : CancelAudioRecUseCase {

    private val cancelAction: () -> Completable = {
        val finish = RecordingFinishUtil.finishState(store)
        Completable.concat(listOf(finish))
    }

    /**
     * Each call invokes cancelAction again, so every cancel gets a freshly built finish
     * Completable.
     */
    override fun cancel(): Completable =
        cancelAction().enhanceCompletable("CancelForAudioRecModeSS.transition")
}
