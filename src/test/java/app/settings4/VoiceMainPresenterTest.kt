/*
 * Checks VoiceMainPresenter's first state. The parts' on/off and the left split point are written
 * directly into the store's state before the presenter is built. The test checks the layer and
 * left switches, that each switch's tap action asks for the opposite state, the action types of
 * the two voice images' taps, and the split keyboard's note, enabled flags and actions.
 */
package app.settings4

import app.action2.ActionType
import app.dialog.TextFormatter
import app.model2.BoolValue
import app.settings7.MidiNote
import app.state.AppState
import app.state.KeyboardPart
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The voice main screen shows the parts' switches and the split point; its taps carry the types
 * VoiceActionBinder handles.
 */
class VoiceMainPresenterTest {
    /**
     * Returns keys unchanged, so no captions need to be resolved.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }

    @Test
    fun layerSwitchAsksForTheOtherStateAndTheKeyboardShowsTheSplitPoint() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // The state is changed directly, not through dispatchUpdate, before the presenter reads
        // it. With these values, the screen reads layer on and left off.
        store.state().part.putOnOff(KeyboardPart.KeyboardLayer, BoolValue(false, true))
        store.state().part.putOnOff(KeyboardPart.KeyboardLeft, BoolValue(false, false))
        // The !! fails the test if fromValue gives no note for 54.
        store.state().voice.splitpointLeft.value = MidiNote.fromValue(54L)!!

        val screen = VoiceMainPresenter(store, captions).state.blockingFirst()

        assertTrue(screen.isLayerOn)
        assertFalse(screen.isLeftOn)
        // A tap on the layer switch asks for it off; the left one asks for it on.
        assertEquals(ActionType.SetLayerPartOnOff, screen.layerTextButtonTapAction!!.type)
        // Layer is on, so its tap carries 0 to switch it off; left is off, so its tap carries 1 to
        // switch it on.
        assertEquals(0L, screen.layerTextButtonTapAction!!.value10!!.intValue)
        assertEquals(1L, screen.leftTextButtonTapAction!!.value10!!.intValue)
        assertEquals(ActionType.OpenVoiceSelectMain, screen.mainImageTapAction!!.type)
        assertEquals(ActionType.OpenVoiceSelectLeft, screen.leftImageTapAction!!.type)

        val keys = screen.splitKeyboard!!
        // The split keyboard shows the split point 54 that was set above.
        assertEquals(54L, keys.selectedNote)
        // The enabled flags follow the parts' switches: layer is enabled and left is not.
        assertTrue(keys.isLayerEnabled)
        assertFalse(keys.isLeftEnabled)
        assertEquals(ActionType.SetSplitpoint, keys.noteChanged)
        // A double tap carries the action that resets the split point to its default.
        assertEquals(ActionType.SetDefaultSplitpoint, keys.doubleTapAction!!.type)
    }
}
