/*
 * Builds a fresh main screen before each test and drives the song screen's analysis paths: a MIDI
 * file copied from src/start/steps and imported, audio WAV files written byte by byte, and the PDF
 * serial check. Each analysis starts on the shared SongSetupWrapper. It is awaited by polling the
 * main looper until the wrapper is no longer running and has analysed data. Results are then read
 * from the wrapper's jaldeTo, from the views, or from notifications and delegate calls gathered
 * during the run. The audio tests first copy the song with copyAudioFile and wait for its callback
 * before analysing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreShowChecker
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.SeriesType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.song.pdf.PDFScoreSerialCheckerFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The song screen's analysis views on the main screen of the standalone model: a MIDI file imported as the
 * app imports an opened file is analysed when selected, and its score and lyric screens show what the
 * analysis gives; an audio song's chord analysis runs through its steps and keeps its result, tells its
 * progress and stops on a cancel; a PDF score first asks for the serial check, which refuses an entered
 * number and an empty entry.
 */
@RunWith(RobolectricTestRunner::class)
class SongAnalysisScreensTest {
    /**
     * Set anew in mainScreen before each test.
     */
    private lateinit var main: MainActivity

    @Before
    fun mainScreen() {
        // MMDrawerMenu keeps a static activity; clearing it before each test keeps the last test's
        // activity out.
        MMDrawerMenu.activity = null
        // setup() takes the activity through create, start and resume, so the song screen's
        // fragment is in place for songScreen().
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Runs due main-looper tasks and sleeps 10 ms of real time per round until done holds,
     * throwing IllegalStateException with "no <what>" after 30 s.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first texts of every TextView under view; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Casts whatever fragment_container holds, so it throws if another screen is shown there.
     */
    private fun songScreen() = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SongMainPhoneBaseFragment

    @Test
    fun anImportedMidiSongIsAnalysedAndItsScoreAndLyricScreensShowTheResult() {
        // The file is copied into the cache first, so the import reads a file from outside the
        // song directory.
        val opened = File(main.cacheDir, "little_air.mid")
        File("src/start/steps/little_air.mid").copyTo(opened, true) // the start steps' example song
        assertTrue(MediaFileManager.sharedInstance.importFile(opened.path)) // as MainActivity does with an opened file
        // single() fails unless the import left exactly one user song with that file name.
        val song = MediaFileManager.sharedInstance.getUserSongs().single { it.fileName == "little_air.mid" }
        assertEquals(SongType2.userMIDI, song.songType)

        // The song is set directly as the selector's current song instead of going through the
        // song select screen.
        SongRecController.instance.songControlSelector!!.currentSong = song // the song select's choice
        SongSetupWrapper.shared.analyze(song) // as the MIDI song select's end does
        idleUntil("MIDI analysis") { !SongSetupWrapper.shared.isSetupRunning && SongSetupWrapper.shared.hasAnalyzedData() }
        // An analyzeType of MIDI shows the MIDI path ran, not the audio one.
        assertEquals(AnalyzeType.MIDI, SongSetupWrapper.shared.jaldeTo!!.analyzeType)

        songScreen().showContainerMenu(SongMainPhoneBaseFragment.ContainerMenu.score)
        // The loading indicator carries the score view's message; it must be visible, and its
        // texts must include the connect-piano status string.
        idleUntil("the score screen's message") { main.findViewById<View>(R.id.loadingIndicator)?.visibility == View.VISIBLE }
        // the standalone model shows no score: the screen asks for the instrument
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loadingIndicator)!!.visibility)
        assertTrue(texts(main.findViewById(R.id.loadingIndicator)!!).contains(main.getString(R.string.common_statustext_connectpianoimage)))

        songScreen().showContainerMenu(SongMainPhoneBaseFragment.ContainerMenu.lyric)
        // The main looper is idled so the lyric view is set up before its list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // the analysis stand-in reads the song's lyric events: the screen lists its lines (a CR ends a line)
        idleUntil("lyric lines") { texts(main.findViewById(R.id.lyricListView)!!).isNotEmpty() }
        val lines = main.findViewById<android.widget.ListView>(R.id.lyricListView)!!
        // The adapter holds 5 lines, while only the first 3 laid-out texts are compared.
        assertEquals(5, lines.adapter.count)
        assertEquals(listOf("Twinkle little star", "how I wonder", "what you are"), texts(lines).take(3))
    }

    @Test
    fun theLyricScreenOpenedWithNoSongShowsTheLinesOnceASongIsAnalysed() {
        // No song is selected when the lyric view opens, so it starts empty; the later analysis
        // must fill it without reopening the view.
        SongRecController.instance.songControlSelector!!.currentSong = null
        songScreen().showContainerMenu(SongMainPhoneBaseFragment.ContainerMenu.lyric)
        shadowOf(Looper.getMainLooper()).idle()

        val opened = File(main.cacheDir, "little_air.mid")
        File("src/start/steps/little_air.mid").copyTo(opened, true)
        assertTrue(MediaFileManager.sharedInstance.importFile(opened.path))
        val song = MediaFileManager.sharedInstance.getUserSongs().single { it.fileName == "little_air.mid" }
        SongRecController.instance.songControlSelector!!.currentSong = song
        SongSetupWrapper.shared.analyze(song) // the open lyric screen hears of the new analysis
        idleUntil("MIDI analysis") { !SongSetupWrapper.shared.isSetupRunning && SongSetupWrapper.shared.hasAnalyzedData() }
        idleUntil("lyric lines") { texts(main.findViewById(R.id.lyricListView)!!).isNotEmpty() }
        // The list itself must be visible, not only filled.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lyricListView)!!.visibility)
    }

    @Test
    fun anAudioSongsChordAnalysisRunsItsStepsAndKeepsItsResult() {
        // A 44-byte WAV header, then data. The RIFF size is 36 plus the data size, followed by a
        // 16-byte fmt chunk: PCM format 1, 1 channel, 16,000 samples and 16,000 bytes a second,
        // block align 1 and 8 bits. A data chunk of 16,000 bytes follows. Filling with 0x80, the
        // midpoint of unsigned 8-bit samples, makes it silence.
        val wave = File(MediaFileManager.sharedInstance.getSongDirectory(false), "tone.wav")
        val bytes = ByteArray(44 + 16_000) { 0x80.toByte() } // 1 s of 16 kHz 8-bit mono: the analysis reads its samples
        java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 16_000)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16_000).putInt(16_000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(16_000)
        wave.writeBytes(bytes)
        // The shadow retriever reports 1000 ms for this path, matching 16,000 bytes at 16,000
        // bytes a second.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(wave.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        val song = SongDataInfo("tone", SongType2.userAudioWave, "tone", "tone", "tone", "", "", "", "", "", "", "tone.wav",
            null, null, false, false, InstrumentType.others)
        var copied = false
        // The copy is asynchronous; its callback's true flag is awaited before the analysis
        // starts.
        MediaFileManager.sharedInstance.copyAudioFile(song) { copied = it } // as opening an audio song does
        idleUntil("the song's copy") { copied }
        val steps = mutableListOf<String>()
        // Step notices may arrive on another thread, so the list is guarded by synchronized both
        // when it is written and when it is read.
        NotificationCenter.shared.addObserverFor(this, { b: Bundle -> synchronized(steps) { steps.add(b.getString("ScoreCreatorDicKey")!!) } }, "NtfName_SetupAudio")

        assertTrue(SongSetupWrapper.shared.analyze(song, false))
        idleUntil("audio analysis") { !SongSetupWrapper.shared.isSetupRunning && SongSetupWrapper.shared.hasAnalyzedData() }
        // The wrapper must report success as well as having data.
        assertTrue(SongSetupWrapper.shared.isSetupSucceeded)
        assertEquals(AnalyzeType.audio, SongSetupWrapper.shared.jaldeTo!!.analyzeType)
        // The reports are awaited apart from the analysis' end, since they may arrive after it.
        idleUntil("the analysis steps' reports") { synchronized(steps) { steps.size == 5 } }
        synchronized(steps) {
            // chords, sections, style, score, then the end with its result: success
            assertEquals(listOf("0", "1", "2", "3", "4"), steps.map { it.substringAfter("ProcessSts , ").take(1) }.sorted())
            // Exactly one report carries a ResultCode, and it must contain "ResultCode , 0"; the
            // whole list is the failure message.
            assertTrue(steps.toString(), steps.single { "ResultCode" in it }.contains("ResultCode , 0"))
        }
    }

    @Test
    fun anAudioSongsAnalysisTellsItsProgressAndACancelStopsIt() {
        // The same header layout with 1000 samples a second and 10,000 data bytes, which makes 10
        // s of silence.
        val wave = File(MediaFileManager.sharedInstance.getSongDirectory(false), "long.wav") // 10 s, 1000 bytes a second
        val bytes = ByteArray(44 + 10_000) { 0x80.toByte() }
        java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 10_000)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(1000).putInt(1000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(10_000)
        wave.writeBytes(bytes)
        // The 10,000 ms duration matches the data size at 1000 bytes a second.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(wave.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        val song = SongDataInfo("long", SongType2.userAudioWave, "long", "long", "long", "", "", "", "", "", "", "long.wav",
            null, null, false, false, InstrumentType.others)
        var copied = false
        MediaFileManager.sharedInstance.copyAudioFile(song) { copied = it }
        idleUntil("the song's copy") { copied }
        val reports = mutableListOf<Float>() // on the main thread, as the progress view gets them
        // Only didUpdateProgress is overridden; each progress value the wrapper reports to its
        // delegates is recorded.
        val delegate = object : SongSetupWrapperDelegate {
            override fun didUpdateProgress(progress: Float) { reports.add(progress) }
        }
        SongSetupWrapper.shared.addDelegate(delegate)

        assertTrue(SongSetupWrapper.shared.analyze(song, false))
        // At least two reports show that progress moved before the cancel.
        idleUntil("progress") { reports.size >= 2 }
        SongSetupWrapper.shared.cancelCurrentAnalyze()
        idleUntil("the analysis' end") { !SongSetupWrapper.shared.isSetupRunning }
        // After the cancel, the setup must end without success, and the last progress reported
        // must be below 1, so it never reached completion.
        assertFalse(SongSetupWrapper.shared.isSetupSucceeded)
        assertTrue(reports.toString(), reports.last() < 1f)
    }

    @Test
    fun aPdfScoreAsksForItsSerialCheckWhichRefusesANumberAndAnEmptyEntry() {
        var event: PDFScoreShowChecker.PdfScoreShowEvent? = null
        // event is read right after subscribe, so the test needs the event to be delivered during
        // the subscribe call.
        PDFScoreShowChecker().downloadAndComparePDFVersion().subscribe { e -> event = e }
        assertEquals(PDFScoreShowChecker.PdfScoreShowEvent.ShowSerialChecker, event)

        val checker = PDFScoreSerialCheckerFragment()
        // commitNow adds the checker at once, and the idle lets its posted work run before binding
        // is used.
        main.supportFragmentManager.beginTransaction().add(R.id.fragment_container, checker).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        checker.binding.serialInput.setText("123456789")
        // A 9-digit entry with no series chosen must show the error text and leave the checker in
        // place.
        checker.binding.checkButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, checker.binding.errorText.visibility)
        assertTrue(checker.isAdded)

        // with an instrument series chosen, no number passes, and an empty entry is refused as empty
        checker.selectedSeries = SeriesType.CLP
        var passed = false
        // With a series set, verifySerial returns the error for the entry still in the field, and
        // the callback must not run.
        assertEquals(PDFScoreSerialCheckerFragment.InputCheckerError.WrongSerialNumber, checker.verifySerial(false) { passed = true })
        checker.binding.serialInput.setText("")
        // The submit click comes before verifySerial is called with the now empty field.
        checker.binding.submitButton.performClick()
        assertEquals(PDFScoreSerialCheckerFragment.InputCheckerError.SerialNumberIsEmpty, checker.verifySerial(false) { passed = true })
        // passed still false shows that neither check ran its success callback.
        assertFalse(passed)
    }
}
