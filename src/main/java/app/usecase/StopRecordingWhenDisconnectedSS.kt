package app.usecase

import app.di.InjectorHolder
import app.recording.RecordingUseCase
import app.rx.enhanceCompletable
import app.song.RecordState
import app.song.TrackKind
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.PlaylistController
import ze.b_2

class StopRecordingWhenDisconnectedSS(
    private val store: AppStore = InjectorHolder.injector.store,
    private val recordingUC: RecordingUseCase = InjectorHolder.injector.recordingUC,
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.changeSongModeUC
) : StopRecordingSS {

    private fun stopRecordingIfNeeded(): b_2 {
        val state = store.state
        // Only the Recording state needs stopping; any other record state returns b_2.j().
        if (state.song.recordState() != RecordState.Recording) return b_2.j()
        return when (store.state.recording.trackKind()) {
            // For MIDI, recordingUC is not used: the store's record state is set to Stopped and
            // changeSongModeUC mutes.
            TrackKind.MIDI -> b_2.k(listOf(
                store.dispatchUpdate { it.song.setRecordingState(RecordState.Stopped) },
                changeSongModeUC.mute()
            ))
            // Audio recording is stopped through recordingUC alone, with no mute.
            TrackKind.Audio -> recordingUC.stop()
        }
    }

    override fun stopIfNeeded(): b_2 {
        return b_2.m { stopRecordingIfNeeded() }
                .enhanceCompletable("StopRecordingWhenDisconnectedSS.stopIfNeeded")
    }
}
