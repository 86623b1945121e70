package app.usecase

import app.di.InjectorHolder
import app.model3.AppMode
import app.song.TrackKind
import app.state.hasStepInSegment
import app.store.AppStore
import app.usecase3.PlaylistController
import ze.b_2

class ChangeSongModeIfMidiSS(
    private val store: AppStore = InjectorHolder.injector.store,
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.changeSongModeUC
): AbRepeatMode {

    /**
     * Only a MIDI recording in the RecordPreview segment changes the song mode; any other path or
     * track kind returns b_2.j().
     */
    private fun changeSongModeIfMidi(): b_2 {
        val path = store.state.appMode.path
        return if (path.hasStepInSegment(AppMode.RecordPreview) && store.state.recording.trackKind() == TrackKind.MIDI)
            changeSongModeUC.changeRecPreviewMode()
        else
            b_2.j()
    }

    override fun changeSongModeIfNeeded(): b_2 =
        b_2.m { changeSongModeIfMidi() }
}
