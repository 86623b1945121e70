/*
 * Turns each state emitted by store.stream into a RecordPreviewState for the recording preview
 * screen, handing each widget to a builder in RecordPreviewViewModels. The recording's track kind
 * chooses between two control sets: Audio gets the progress slider and the audio volume slider,
 * and every other kind gets the measure range and the song volume slider. Consecutive results with
 * the same hash code are not emitted again.
 */
package app.recording2

import app.action2.RecordPreviewState
import app.autofire.StateHolder
import app.di.FileNameChecker
import app.dialog.TextFormatter
import app.song.TrackKind
import app.store.AppStore
import app.usecase3.SongProvider

/**
 * songPlayModeAvailability is passed only to buildSongSelector, where it supplies the songs that
 * decide the playback button.
 */
internal class RecordPreviewPresenter(
    store: AppStore,
    localize: TextFormatter,
    fileNameChecker: FileNameChecker,
    songPlayModeAvailability: SongProvider
) : StateHolder {
    companion object {
        @Suppress("unused")
        private var TAG: String = "RecordPreviewPresenter"
        val tag: String?
            get() = TAG
    }

    /**
     * Every builder gets the same appState, so all fields of one emitted RecordPreviewState
     * describe the same moment of app state.
     */
    override val state = store.stream
        .map { appState ->
            RecordPreviewState(
                title = localize.formatCaption("LSKey_Msg_Recording_ConfirmTitle", appState),
                songNameField = buildFileNameField(appState, localize, fileNameChecker),
                startText = localize.formatCaption("LSKey_UI_Playback", appState),
                startButton = buildSongSelector(appState, localize, songPlayModeAvailability),
                volumeText = localize.formatCaption("LSKey_UI_Volume", appState),
                volumeSlider = if (appState.recording.trackKind == TrackKind.Audio)
                    buildAudioVolume(appState, localize)
                else
                    buildSongVolume(appState, localize),
                cancelButton = buildCancelButton(appState, localize),
                saveButton = buildSaveButton(appState, localize, fileNameChecker),
                positionSlider = when (appState.recording.trackKind) {
                    // Exactly one of positionSlider and midiPositionSlider is non-null: Audio
                    // fills positionSlider, and any other track kind fills midiPositionSlider
                    // below.
                    TrackKind.Audio -> buildProgressSlider(
                        appState,
                        localize
                    )

                    else -> null
                },
                midiPositionSlider = when (appState.recording.trackKind) {
                    TrackKind.Audio -> null
                    else -> buildMeasureRange(
                        appState,
                        localize
                    )
                }
            )
        }
        .distinctUntilChanged { it.hashCode() }
}
