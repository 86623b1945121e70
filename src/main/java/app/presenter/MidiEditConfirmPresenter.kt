/*
 * Builds the MIDI edit save confirmation dialog state from each store emission. It holds a
 * localized title, a file name field and a save button that both consult fileNameChecker, song
 * info, a measure range, and a cancel button.
 */
package app.presenter

import app.action2.MidiEditConfirmState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.di.FileNameChecker
import app.store.AppStore
import app.usecase3.SongProvider
import io.reactivex.Observable

class MidiEditConfirmPresenter constructor(
    store: AppStore,
    localize: TextFormatter,
    songPlayModeAvailability: SongProvider,
    fileNameChecker: FileNameChecker
) : StateHolder {

    /**
     * Here distinctUntilChanged uses equals on MidiEditConfirmState, so an emission is dropped
     * only when it equals the previous one.
     */
    override val state: Observable<MidiEditConfirmState> = store.stream.map { state ->
        MidiEditConfirmState(
            title = localize.formatCaption("LSKey_Msg_Edit_SaveConfirmation", state),
            textField = createFileNameField(state, localize, fileNameChecker),
            startButton = createSongInfo(state, songPlayModeAvailability),
            positionSlider = createMeasureRange(state),
            cancelButton = createCancelButton(state, localize),
            saveButton = createSaveButton(state, localize, fileNameChecker)
        )
    }
        .distinctUntilChanged()

    companion object {
        private var TAG = "MidiEditConfirmPresenter"

        val tag: String get() = TAG
    }
}
