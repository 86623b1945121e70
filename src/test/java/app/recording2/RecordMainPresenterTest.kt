/*
 * Checks the first state RecordMainPresenter emits for a MIDI recording entered from PianoMain,
 * with file name "Take 1" and velocity toggle on. The state is set directly on store.state()
 * before each presenter is built. A second presenter is built after the vibrato flag is switched
 * on. With sync and vibrato off there are no method cells; with vibrato on and dither on, one cell
 * per TrackKind is expected.
 */
package app.recording2

import app.action2.ActionType
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.AppModePath
import app.state.fromStepLists
import app.settings7.DitherFlag
import app.settings7.SyncFlag
import app.settings7.VelocityToggle
import app.settings7.VibratoFlag
import app.song.TrackKind
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The record main screen of a MIDI recording on a model that records parts. */
class RecordMainPresenterTest {
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun midiRecordingNeedsAPartAndShowsTheMethodsWithSyncAndOverdub() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // Two groups, PianoMain then RecordMain; the close button is expected to lead back to
        // PianoMain.
        store.state().appMode.current = AppModePath.fromStepLists(listOf(listOf(AppMode.PianoMain), listOf(AppMode.RecordMain)))
        store.state().recording.trackKind = TrackKind.MIDI
        store.state().recording.fileName = "Take 1"
        store.state().spec.velocityToggle = VelocityToggle.Yes
        store.state().spec.syncFlag = SyncFlag.No
        store.state().spec.vibratoFlag = VibratoFlag.No
        store.state().spec.ditherFlag = DitherFlag.Yes
        val screen = RecordMainPresenter(store, captions).state.blockingFirst()

        assertFalse(screen.isAudio)
        assertTrue(screen.isDisplayMidiRecordingController)
        assertEquals("Take 1", screen.songName)
        // No part is chosen to record yet: the rec button is off; it starts the recording.
        assertFalse(screen.recButton!!.isEnabled)
        assertEquals(ActionType.ActionTypeStartRecording, screen.recButton!!.pressAction!!.type)
        assertEquals(AppMode.PianoMain, screen.closeButton!!.pressAction!!.value!!.appMode)
        // With sync and vibrato both off there are no method cells.
        assertNull(screen.recMethod)

        // The vibrato flag counts as the sync flag: with overdub the method cells show, one per track kind.
        store.state().spec.vibratoFlag = VibratoFlag.Yes
        // A new presenter reads the changed flag in its first emission.
        val withMethods = RecordMainPresenter(store, captions).state.blockingFirst()
        assertEquals(TrackKind.values().size, withMethods.recMethod!!.cells.size)
    }
}
