/*
 * Checks that importing an analysed standard MIDI file copies its guide channels and quantize grid
 * into the song's part channel settings, as both the current value and the default. The test
 * stores the analysis result in song state, awaits run() and then reads the song back.
 */
package app.midi2

import app.settings7.FocusFlag
import app.settings7.LigatureFlag
import app.song.MidiInputChannel
import app.state.AppState
import app.store.ThrottledStateStore
import com.dalratix.kotlinmidirulelib.GuideChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfoSequence
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import com.dalratix.kotlinsmfutilitylib.SMFScoreChannel
import com.dalratix.kotlinsmfutilitylib.ScoreQuantizeGrid
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class SmfImportActionsTest {
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    // A file whose right hand guide is on channel 3, with no left hand and no score channels
    private val result = SMFAnalysisResult.from(
        MusicStructure.from(TatumRelatedInfoSequence.from(emptyList()), 0.0), false,
        GuideChannel.Specified(MIDIChannel.Ch03), GuideChannel.Off,
        SMFScoreChannel.Unspecified, SMFScoreChannel.Unspecified, ScoreQuantizeGrid.Plain8, null,
        false, 0L, emptyList(), null, 0L, emptyMap(), MIDIChannel.values().associateWith { false },
        emptyMap(), emptyMap(), emptyMap(),
    )

    @Test
    fun theFilesPartChannelsAndQuantizeBecomeTheSongsValuesAndDefaults() {
        // run() reads the analysis result from song state, so it is stored before the run, in the
        // same update that sets the ligature and focus flags to Yes.
        store.update {
            it.spec.ligatureFlag = LigatureFlag.Yes
            it.spec.focusFlag = FocusFlag.Yes
            it.song.smfAnalysisResult = result
        }
        SmfImportActions(store).run().blockingAwait()

        val song = store.state.song
        // GuideChannel.Specified(Ch03) becomes MidiInputChannel.OnCh03, and the same value becomes
        // the default.
        assertEquals(MidiInputChannel.OnCh03, song.rightPartChannel.value)
        assertEquals(MidiInputChannel.OnCh03, song.rightPartChannel.defaultValue)
        // A left guide channel that is Off maps to MidiInputChannel.Off.
        assertEquals(MidiInputChannel.Off, song.leftPartChannel.value)
        // Both score channels are Unspecified, so the score parts take the guide channels: right
        // is Ch03 and left is Off.
        assertEquals(MidiInputChannel.OnCh03, song.scoreRightPartChannel.value)
        assertEquals(MidiInputChannel.Off, song.scoreLeftPartChannel.value)
        // The Plain8 quantize grid maps to an eighth note.
        assertEquals(NoteValue.Eighth, song.scoreQuantize.value)
    }
}
