package app.usecase

import app.di.InjectorHolder
import app.model3.AppMode
import app.song.TrackKind
import app.state.hasStepInSegment
import app.store.AppStore
import app.usecase3.PlaylistController
import io.reactivex.Completable

class ChangeSongModeIfMidiSS(
    private val store: AppStore = InjectorHolder.injector.store,
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.changeSongModeUC
): AbRepeatMode {

    /**
     * Only a MIDI recording in the RecordPreview segment changes the song mode; any other path or
     * track kind returns Completable.complete().
     */
    private fun changeSongModeIfMidi(): Completable {
        val path = store.state.appMode.current
        return if (path.hasStepInSegment(AppMode.RecordPreview) && store.state.recording.recordingMethod() == TrackKind.MIDI)
            changeSongModeUC.playPrevious()
        else
            Completable.complete()
    }

    override fun changeSongModeIfNeeded(): Completable =
        Completable.defer { changeSongModeIfMidi() }
}
