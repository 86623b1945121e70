/*
 * Builds the chord edit picker from each app state: text pickers for root, chord type and on-bass
 * note, a speaker audition icon, and cancel and done buttons. When no chord is being edited, no
 * analyzed song structure exists or no first key is found, an empty ChordEditPickerState is
 * emitted instead. When elapsed ticks are non-zero, the root and bass selections pass through
 * adding(elapsedTicks) and are respelled against the song's first key before indexing.
 */
package app.presenter

import app.action2.ActionType
import app.action2.ChordEditPickerState
import app.action2.FramedTextButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.TextPickerState
import app.autofire.StateHolder
import app.autofire.changeModeAction
import app.autofire.chordEditDoneAction
import app.autofire.chordSpeakerAction
import app.dialog.TextFormatter
import app.mapping.indexAfter
import app.mapping.toCode
import app.mapping.toIndex
import app.model3.AppMode
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import com.dalratix.kotlinmusiccomponentlib.getFirstKey

class SongMainChordEditPickerPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    override val state =
        store.stream
            .map { appState ->
                val chord = appState.song.editingChord ?: return@map ChordEditPickerState()
                val analyzedStructure = appState.song.songData?.analyzedStructure ?: return@map ChordEditPickerState()
                val chordLabelLeftControllerLabel = "LSKey_UI_Cancel"
                val chordLabelRightControllerLabel = "LSKey_UI_Done"
                val currentKey = analyzedStructure.getFirstKey()
                    ?: return@map ChordEditPickerState()
                val elapsedTicks = appState.elapsedTicks
                val onBass = chord.onBass
                ChordEditPickerState(
                    rootPicker = TextPickerState(
                        values = NoteNameOptions.noteNameLabels(),
                        index = if (elapsedTicks == 0L) {
                            appState.song.editingChord!!.root.toIndex()
                        } else {
                            chord.root.noteName.adding(elapsedTicks).toUnique(currentKey).toIndex()
                        },
                        actionType = ActionType.SelectChordRoot
                    ),
                    typePicker = TextPickerState(
                        values = NoteNameOptions.chordTypeLabels(),
                        index = chord.type.toCode(),
                        actionType = ActionType.SelectChordType
                    ),
                    onBassPicker = TextPickerState(
                        values = NoteNameOptions.noteNameOptions(),
                        index = if (onBass == null) {
                            0L
                        } else {
                            UniqueNoteName.indexAfter(if (elapsedTicks == 0L) {
                                appState.song.editingChord!!.onBass
                            } else {
                                onBass.noteName.adding(elapsedTicks).toUnique(currentKey)
                            })
                        },
                        actionType = ActionType.SelectChordOnBass
                    ),
                    auditionIcon = ImageKey.IconSongMainChordSpeaker,
                    tapAudition = chordSpeakerAction(SPAction.decoder),
                    cancelButton = FramedTextButtonState(
                        title = localize.formatCaption(chordLabelLeftControllerLabel, appState),
                        isEnabled = true,
                        pressAction = changeModeAction(SPAction.decoder, AppMode.SongMain)
                    ),
                    doneButton = FramedTextButtonState(
                        title = localize.formatCaption(chordLabelRightControllerLabel, appState),
                        isEnabled = true,
                        pressAction = chordEditDoneAction(
                            SPAction.decoder
                        )
                    )
                )
            }.distinctUntilChanged { it.hashCode() }

    companion object {
        var screenName = "SongMainChordEditPickerPresenter"
    }
}
