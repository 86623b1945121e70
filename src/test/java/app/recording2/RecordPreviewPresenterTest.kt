/*
 * Reads the first state RecordPreviewPresenter emits twice, with the store state changed in place
 * between reads. A file name of only spaces is expected to give the only-space error and disable
 * Save; "Take 1" enables Save with the SaveRecordedSong action. The position slider's value is
 * position over duration.
 */
package app.recording2

import app.action2.ActionType
import app.action2.RecordPreviewState
import app.di.FileNameValidator
import app.dialog.TextFormatter
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import app.usecase3.SongProvider
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The record preview screen of an audio recording: the file name check gates Save, the slider shows the position. */
class RecordPreviewPresenterTest {
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun fileNameCheckGatesSaveAndSliderShowsThePosition() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.state().song.audioSongPosition = 30.0
        store.state().song.audioSongDuration = 120.0
        // Only spaces: the file name check is expected to report the only-space error key.
        store.state().recording.fileName = "   "
        val presenter = RecordPreviewPresenter(store, captions, FileNameValidator(), SongProvider { emptySet() })
        val blank: RecordPreviewState = presenter.state.blockingFirst()

        assertEquals("Msg_FileNameCheck_OnlySpaceCharacterError", blank.songNameField!!.errorText)
        assertFalse(blank.saveButton!!.isEnabled)
        // 30.0 / 120.0 = 0.25.
        assertEquals(0.25, blank.positionSlider!!.value, 1e-9)
        // No MIDI position slider is shown for this audio preview.
        assertNull(blank.midiPositionSlider)

        store.state().recording.fileName = "Take 1"
        store.state().song.audioSongDuration = 0.0
        // The same presenter, subscribed again, reflects the changed name and duration.
        val named = presenter.state.blockingFirst()
        assertTrue(named.saveButton!!.isEnabled)
        assertEquals(ActionType.SaveRecordedSong, named.saveButton!!.pressAction!!.type)
        // A zero length gives 0, not a division by zero.
        assertEquals(0.0, named.positionSlider!!.value, 0.0)
    }
}
