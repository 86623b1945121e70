package app.recording2

import app.action2.RecordPreviewState
import app.autofire.StateHolder
import app.di.FileNameChecker
import app.dialog.TextFormatter
import app.song.TrackKind
import app.store.AppStore
import app.usecase3.SongProvider

/**
 * Rebuilds the whole record preview screen state from every store emission.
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
     * Emissions are deduplicated by hashCode only. Any state whose hash equals the previous one is
     * not re-emitted, including a different state that happens to share that hash.
     */
    override val state = store.stream
        .map { appState ->
            RecordPreviewState(
                title = localize.formatCaption("LSKey_Msg_Recording_ConfirmTitle", appState),
                fileName = buildFileNameField(appState, localize, fileNameChecker),
                songVolumeLabel = localize.formatCaption("LSKey_UI_Playback", appState),
                songVolumeButton = buildSongSelector(appState, localize, songPlayModeAvailability),
                volumeLabel = localize.formatCaption("LSKey_UI_Volume", appState),
                volumeSlider = if (appState.recording.trackKind == TrackKind.Audio)
                    buildAudioVolume(appState, localize)
                else
                    buildSongVolume(appState, localize),
                cancel = buildCancelButton(appState, localize),
                ok = buildSaveButton(appState, localize, fileNameChecker),
                audioProgress = when (appState.recording.trackKind) {
                    // Exactly one progress control is non-null. Audio gets the position slider,
                    // and every other track kind gets the measure range.
                    TrackKind.Audio -> buildProgressSlider(
                        appState,
                        localize
                    )

                    else -> null
                },
                midiProgress = when (appState.recording.trackKind) {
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
