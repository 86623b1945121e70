package app.usecase

import app.di.InjectorHolder
import app.model3.AppMode
import app.recording.SaveRecordedSongUseCase
import app.rx.enhanceCompletable
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.Completable

/**
 * A recorded song that waits to be saved when the instrument is disconnected is dropped: the save
 * is cancelled, which leaves the save mode. Outside the save mode nothing happens.
 */
class CancelSaveRecordedSongWhenDisconnectedSS(
    private val store: AppStore = InjectorHolder.injector.store,
    private val saveRecordedSongUC: SaveRecordedSongUseCase = InjectorHolder.injector.saveRecordedSongUC()
) : CancelSaveRecordedSongSS {

    override fun execute(): Completable =
        Completable.defer {
            if (store.state.appMode.current.hasStepInSegment(AppMode.SaveRecordedSong)) saveRecordedSongUC.cancel()
            else Completable.complete()
        }.enhanceCompletable("CancelSaveRecordedSongWhenDisconnectedSS.cancelIfNeeded")
}
