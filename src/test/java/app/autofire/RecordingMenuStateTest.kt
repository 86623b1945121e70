/*
 * Checks the record-button part of ToolViewState.buildControlState for an idle state with
 * spec.syncFlag set to Yes. It expects the waiting icon and an EntryRecording tap carrying
 * OverDub, with no recording time, no metronome tap and no sound.
 */
package app.autofire

import app.action2.ActionType
import app.action2.ToolViewState
import app.dialog.TextFormatter
import app.state.Language
import app.settings7.SyncFlag
import app.state.AppState
import images.ImageKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import recording.RecordMode

class RecordingMenuStateTest {
    /**
     * Returns every key unchanged, so explanations are compared as raw keys.
     */
    private val keys = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }

    @Test
    fun anIdleRecordableSongOffersOverdubAndNoMetronome() {
        val state = AppState().apply { spec.syncFlag = SyncFlag.Yes }

        val tools = ToolViewState.buildControlState(state, keys)

        assertEquals(ImageKey.IconRecWait, tools.recIcon)
        assertEquals(ActionType.EntryRecording, tools.recTapAction!!.type)
        // The mode travels as RecordMode.OverDub.ordinal widened to Long, so reordering RecordMode
        // changes the expected value.
        assertEquals(RecordMode.OverDub.ordinal.toLong(), tools.recTapAction!!.value!!.longValue)
        assertNull(tools.recordingTime)
        assertNull(tools.metronomeTapAction)
        assertFalse(tools.isSounding)
        assertEquals("LSKey_Msg_CommonMenu_Help_RecButton", tools.explanations.first())
    }
}
