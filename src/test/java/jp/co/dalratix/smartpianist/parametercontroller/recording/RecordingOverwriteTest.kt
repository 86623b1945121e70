package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An overwrite of the current user song with the stand-in instrument (a CLP-785) connected, in a JVM of its own
 * (instrument-tests): a user audio song left current by another test would be set up again here, whose length
 * Robolectric's metadata reader doesn't know.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingOverwriteTest {
    private val jobs = RecordingJobsTest()

    @Before
    fun connect() = jobs.connect()

    @After
    fun noInstrument() = jobs.noInstrument()

    /** The current user song recorded over, as the menu's rec button asks (overwrite): the save replaces it. */
    @Test
    fun anOverwriteSavesOverTheCurrentUserSong() {
        jobs.aMidiRecordingSavedIsAUserSong()
        val song = MediaFileManager.sharedInstance.getUserSongs().single()
        val songs = SongRecController.instance.songControlSelector!!
        var done = false
        songs.changeSong(song, false, false) { done = true } // picked in song select
        jobs.idleUntil("current song") { done && songs.currentSong?.id == song.id }
        val selector = SongRecController.instance.recordingControlSelector!!
        // the standby's mode check for the menu's rec button (overwrite), as RecordingStandbyModeCheck makes it
        (selector as RecordingController).updateRecordingMode(songs.songKind, RecordingMode.overWrite)
        assertEquals(RecordingMode.overWrite, selector.recordingMode)
        selector.setSong(songs.currentSong) // as the standby's opener sets it (ExceptForRecordingCallback)
        selector.songName = MediaSessionCompat.d2(selector.songDataInfo!!) // as the standby names an overwrite
        done = false
        selector.startRecordingForMidiFormat { done = true }
        jobs.idleUntil("recording start") { done }
        done = false
        selector.stopRecordingForMidiFormat { done = true }
        jobs.idleUntil("recording stop") { done && selector.stopFactor == RecStopFactor.songRecStop }
        jobs.saveInTheConfirmWindow(RecordingFormat.midi)
        val saved = MediaFileManager.sharedInstance.getUserSongs()
        assertEquals(listOf(song.title_en), saved.map { it.title_en })
    }
}
