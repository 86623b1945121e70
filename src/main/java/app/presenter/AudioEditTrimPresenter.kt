/*
 * Turns each app state from the store into a dialog for saving a trimming result, with a title,
 * file-name field, and cancel and save buttons all built from that same state.
 */
package app.presenter

import app.action2.TextInputState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.di.FileNameChecker
import app.store.AppStore

class AudioEditTrimPresenter(
        store: AppStore,
        localize: TextFormatter,
        fileNameChecker: FileNameChecker)
        : StateHolder {

    /**
     * A dialog state whose hash code equals the previous one's is not re-emitted.
     */
    override val state =
            store.stream.map {
                TextInputState(
                    title = localize.formatCaption("LSKey_UI_SaveTrimmingResult", it),
                    textField = createFileNameFieldState(it, localize, fileNameChecker),
                    leftButton = createCancelButtonState(it, localize),
                    rightButton = createSaveButtonState(it, localize, fileNameChecker))
            }
                    .distinctUntilChanged { it.hashCode() }

    companion object {

        var TAG = "AudioEditTrimPresenter"

    }
}
