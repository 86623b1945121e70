package jp.co.dalratix.smartpianist.viewcontrollers.song

import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordType
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.ChordListView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.ChordProgressionViewMIDICell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordPickerView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionViewCell
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The chord view's edit of an audio song the app recorded, on the main screen of the standalone model: a beat's
 * chord picked on the picker is stored with the song's analysed data, and is there when the song is selected again;
 * the chord view of a MIDI song lists the chords of its notes. Native graphics (a JVM of its own): the chord
 * labels fit their text by the font's height, which legacy graphics leaves at 0.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChordEditStoreTest {
    private lateinit var main: MainActivity
    private lateinit var screen: ActivityController<MainActivity>

    @Before
    fun mainScreen() {
        MMDrawerMenu.activity = null
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun songScreen() = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SongMainPhoneBaseFragment

    /** A recorded audio song, rec.wav: 4 s, 8 beats ("no chord" each) when analysed. */
    private fun recordedSong(): SongDataInfo {
        val wave = File(MediaFileManager.sharedInstance.getSongDirectory(false), "rec.wav")
        val bytes = ByteArray(44 + 4_000) { 0x80.toByte() }
        java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 4_000)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(1000).putInt(1000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(4_000)
        wave.writeBytes(bytes)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(wave.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        return SongDataInfo("rec", SongType2.userAudioWave, "rec", "rec", "rec", "", "", "", "", "", "", "rec.wav",
            null, null, false, false, InstrumentType.clp_785) // recorded on the instrument: its chords take an edit
    }

    @Test
    fun aChordPickedForABeatOfARecordedAudioSongIsStoredWithItsAnalysedData() {
        val song = recordedSong()
        var copied = false
        MediaFileManager.sharedInstance.copyAudioFile(song) { copied = it }
        idleUntil("the song's copy") { copied }
        assertTrue(SongSetupWrapper.shared.analyze(song, false))
        idleUntil("audio analysis") { !SongSetupWrapper.shared.isSetupRunning && SongSetupWrapper.shared.hasAnalyzedData() }

        songScreen().showContainerMenu(SongMainPhoneBaseFragment.ContainerMenu.chord)
        idleUntil("the chord cells") { (main.findViewById<ChordListView>(R.id.chordList)?.childCount ?: 0) > 0 }
        val list = main.findViewById<ChordListView>(R.id.chordList)!!
        val cell = list.getChildAt(0) as ChordProgressionViewCell
        val beat = cell.views[1] // the second beat: a tap selects it and opens the picker on its "no chord"
        val x = cell.left + beat.left + beat.width / 2f
        val y = cell.top + beat.top + beat.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        var picker: ChordPickerView? = null
        idleUntil("the chord picker") {
            picker = (songScreen().childFragmentManager.findFragmentByTag("ChordPicker") as? DialogFragment)
                ?.let { it.dialog?.window?.decorView ?: it.view }?.let { views(it).filterIsInstance<ChordPickerView>().firstOrNull() }
            picker != null
        }
        assertEquals(CIChordType.CIChordType_CC, picker!!.type)
        for ((id, row) in listOf(R.id.popupPicker1 to 3, R.id.popupPicker2 to 2)) { // the wheels turned to D and m
            val wheel = picker!!.findViewById<DrumPicker>(id)!!
            wheel.value = row
            wheel.eventListener!!(wheel)
        }
        picker!!.findViewById<View>(R.id.popupSecondSetButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val kept = AudioDataControl.currentJaldeTo!!.chordDataOfBeat(1)!! // the stored analysed data, read afresh
        assertEquals(listOf(2, CIChordType.CIChordType_min.rawValue, 0x7f), listOf(kept.root, kept.type, kept.onBass))

        val other = SongDataInfo("other", SongType2.userAudioWave, "other", "other", "other", "", "", "", "", "", "", "rec.wav",
            null, null, false, false, InstrumentType.clp_785)
        for (selected in listOf(other, song)) { // another song selected, then this one again (song select copies its audio)
            copied = false
            MediaFileManager.sharedInstance.copyAudioFile(selected) { copied = it }
            idleUntil("the song's copy") { copied }
            assertTrue(SongSetupWrapper.shared.analyze(selected, false))
            idleUntil("its setup") { !SongSetupWrapper.shared.isSetupRunning && SongSetupWrapper.shared.hasAnalyzedData() }
        }
        val again = SongSetupWrapper.shared.jaldeTo!!.chordDataOfBeat(1)!! // what the chord view shows: the edit
        assertEquals(listOf(2, CIChordType.CIChordType_min.rawValue), listOf(again.root, again.type))
    }

    @Test
    fun theChordViewOfAMidiSongListsItsChords() {
        val list = midiSongsChordView()
        val cells = (0 until list.childCount).map { list.getChildAt(it) as ChordProgressionViewMIDICell }
        val chords = cells.flatMap { it.chordLabels }
            .filter { it.visibility == View.VISIBLE }
            .map { label -> (0 until label.childCount).joinToString("") { (label.getChildAt(it) as TextView).text } }
        assertEquals(listOf("C", "Am", "F", "G7", "C"), chords)
        // each row is as tall as its cell lays out its beats and labels: none is cut at the row's bottom
        assertTrue(cells.all { cell -> cell.chordLabels.all { it.top > 0 && it.bottom <= cell.height } })
    }

    /**
     * Another song selected while a song's chord view shows: its setup clears the analysis, and the list shows no row
     * until the new analysis is there (a row without one was no cell: the list threw at its next layout); then the
     * new song's rows. The MIDI song selected again while song select covers the chord view: back on it, its rows are
     * cells of its kind (not the audio song's cells the list had kept for reuse).
     */
    @Test
    fun aSongChangeWhileTheChordViewShowsDrawsNoRowWithoutAnAnalysis() {
        val list = midiSongsChordView()
        val song = recordedSong()
        var copied = false
        MediaFileManager.sharedInstance.copyAudioFile(song) { copied = it }
        idleUntil("the song's copy") { copied }
        val setup = SongSetupWrapper.shared
        assertTrue(setup.analyze(song, false))
        shadowOf(Looper.getMainLooper()).idle() // the next frame
        idleUntil("audio analysis") {
            if (setup.jaldeTo == null) assertEquals("rows without an analysis", 0, list.childCount) // as last laid out
            !setup.isSetupRunning && setup.hasAnalyzedData()
        }
        idleUntil("the song's cells") { list.childCount > 0 }
        assertEquals(listOf(ChordProgressionViewCell::class.java), (0 until list.childCount).map { list.getChildAt(it).javaClass })

        screen.pause() // song select over the song screen
        assertTrue(setup.analyze(SongRecController.instance.songControlSelector!!.currentSong, false))
        idleUntil("MIDI analysis") { !setup.isSetupRunning && setup.hasAnalyzedData() }
        screen.resume() // back
        idleUntil("the MIDI song's cells") { list.childCount == 3 }
        assertTrue((0 until list.childCount).all { list.getChildAt(it) is ChordProgressionViewMIDICell })
    }

    /** The chord view of song/chord-tune.mid, opened with the app and selected: its 5 measures in 3 rows. */
    private fun midiSongsChordView(): ChordListView {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val opened = File(main.cacheDir, "chord-tune.mid") // C, Am, F, G7 and C held under a tune, 3/4
        File("src/start/steps/song/chord-tune.mid").copyTo(opened, true)
        MediaFileManager.sharedInstance.importFile(opened.path)
        val selector = SongRecController.instance.songControlSelector!!
        idleUntil("the imported song selected") { selector.currentSong?.fileName == "chord-tune.mid" }
        SongSetupWrapper.shared.analyze(selector.currentSong)
        idleUntil("MIDI analysis") { !SongSetupWrapper.shared.isSetupRunning && SongSetupWrapper.shared.hasAnalyzedData() }

        songScreen().showContainerMenu(SongMainPhoneBaseFragment.ContainerMenu.chord)
        idleUntil("the chord cells") { (main.findViewById<ChordListView>(R.id.chordList)?.childCount ?: 0) == 3 } // 5 measures
        return main.findViewById<ChordListView>(R.id.chordList)!!
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

}
