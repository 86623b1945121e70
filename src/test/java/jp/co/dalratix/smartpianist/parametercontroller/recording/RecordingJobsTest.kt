package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.leaveNoInstrument
import android.os.Bundle
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.fragment.app.FragmentActivity
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingConfirmMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingMainFragment
import android.view.inputmethod.EditorInfo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import java.util.Date
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The MIDI recording with the stand-in instrument (a CLP-785) connected as the connection screen connects it:
 * the recording selector starts the instrument's recording and stops it, and the instrument's report of the
 * stop (SongRecStop, after the stop's reply) is kept as the recording's stop factor, which the confirm window
 * reads to enable its save, cancel and preview.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingJobsTest {

    @Before
    fun connect() {
        MMDrawerMenu.activity = null
        System.setProperty("native.standin.instrument", "clp_785")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        var port: NotifyMidiNetworkPortInfo? = null
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            port = NotifyMidiNetworkPortInfo(b.getStringArray("midiNetworkPortNames")!![0], b.getStringArray("midiNetworkPortIPs")!![0],
                b.getStringArray("midiNetworkPortUuids")!![0], b.getIntArray("midiNetworkPortPorts")!![0],
                IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![0]))
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { port != null }
        MidiIOManagerWrapper.forceDetachDevice()
        MidiIOManagerWrapper.connectNetworkPort(port!!)
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }
    }

    /** The cable pulled, so that the next test connects afresh. */
    @After
    fun noInstrument() {
        leaveNoInstrument()
    }

    internal fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aMidiRecordingStoppedKeepsTheInstrumentsStopFactor() {
        val selector = SongRecController.instance.recordingControlSelector!!
        selector.setRecordingFormat(RecordingFormat.midi) // the standby's MIDI segment
        var started = false
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        selector.startRecordingForMidiFormat { error = it; started = true }
        idleUntil("recording start") { started }
        assertNull(error)
        idleUntil("recording status") { selector.getSongControlStatus() == SongControlStatus.recording }
        var stopped = false
        selector.stopRecordingForMidiFormat { error = it; stopped = true }
        idleUntil("recording stop") { stopped }
        assertNull(error)
        idleUntil("stop factor") { selector.stopFactor == RecStopFactor.songRecStop }
        val settled = System.currentTimeMillis() + 2000 // the recording stays stopped, its stop factor kept
        idleUntil("time") { System.currentTimeMillis() > settled }
        assertEquals(SongControlStatus.stop, selector.getSongControlStatus())
        assertEquals(RecStopFactor.songRecStop, selector.stopFactor)
    }

    /**
     * The confirm window as it shows after a stop; its save runs on a thread of its own, as the save button starts it.
     * closeAsBack: then closed as back (or its close button) closes it, the song before the recording selected again.
     */
    internal fun saveInTheConfirmWindow(format: RecordingFormat, closeAsBack: Boolean = false) {
        val window = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val confirm = RecordingConfirmMainFragment()
        window.get().supportFragmentManager.beginTransaction().add(android.R.id.content, confirm).commitNow()
        var saved = false
        Thread { RecordingConfirmMainFragment.executeAddUserSong(confirm, format) { saved = true } }.start()
        idleUntil("save") { saved }
        var closed = !closeAsBack
        if (closeAsBack) confirm.terminateConfirmVC(null, true, true) { closed = true }
        idleUntil("close") { closed }
        window.pause().stop().destroy() // closed: its song position requests end with it
        closedWindows.add(confirm) // closed, not yet collected
    }

    private val closedWindows = mutableListOf<RecordingConfirmMainFragment>()

    @Test
    fun aMidiRecordingSavedIsAUserSong() {
        val selector = SongRecController.instance.recordingControlSelector!!
        selector.setRecordingFormat(RecordingFormat.midi)
        var done = false
        selector.changeToNewRecordingMode { done = true } // the standby's new recording: named from the date
        idleUntil("new recording") { done }
        val standby = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val main = RecordingMainFragment()
        standby.get().supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val name = "my take"
        main.binding.recFileNameTextField.setText(name) // a name typed into its field, then its Done
        main.binding.recFileNameTextField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        main.onRecordingViewDetached() // as the window controller leaves the standby (its host's destroy here made the next connection fail)
        done = false
        selector.startRecordingForMidiFormat { done = true }
        idleUntil("recording start") { done }
        done = false
        selector.stopRecordingForMidiFormat { done = true }
        idleUntil("recording stop") { done && selector.stopFactor == RecStopFactor.songRecStop }
        saveInTheConfirmWindow(RecordingFormat.midi)
        idleUntil("the saved user song") { MediaFileManager.sharedInstance.getUserSongs().any { it.title_en == name } }
        // the closed window, not yet collected, hears no more of the song's end position (each notice it heard made it
        // ask the instrument for the song positions again, through the waiter all requests share)
        var heard = 0
        closedWindows.single().parameterChangeReceiver.observe(Pid.SONG_INFO_END_POSITION).subscribe { heard++ }
        var told = 0
        val ear = NotificationCenter.shared.addObserver("MidiIOManager_MidiParameterChangeNotification", null) {
            if (it.getInt("paramID", -1) == Pid.SONG_INFO_END_POSITION.ordinal) told++
        }
        SpcManagerWrapper.integerDataParameterChangeCallback(true, Pid.SONG_INFO_END_POSITION.ordinal, 2, false) // the instrument tells an end
        idleUntil("the end position told") { told > 0 }
        NotificationCenter.shared.removeObserver(ear)
        assertEquals(0, heard)
    }

    @Test
    fun anAudioRecordingSavedIsAUserAudioSong() {
        val song = recordAnAudioTake(false)
        assertTrue("no user audio song", song != null && song.songType.isAudio())
    }

    /**
     * A take recorded while a MIDI song is the current song is analysed: selected afterwards (as song select selects it:
     * its audio copied, then set up), its analysed data is the take's beat grid, not the empty one of the MIDI song's
     * file, which the shared temporary copy held when the take's queued setup ran (the confirm window's close selects
     * the MIDI song again).
     */
    @Test
    fun anAudioRecordingAfterAMidiSongGetsItsAnalysis() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val midi = File(RuntimeEnvironment.getApplication().cacheDir, "waltz-nine.mid")
        File("src/start/steps/song/waltz-nine.mid").copyTo(midi, true)
        MediaFileManager.sharedInstance.importFile(midi.path)
        val songs = SongRecController.instance.songControlSelector!!
        idleUntil("the MIDI song selected") { songs.currentSong?.fileName == "waltz-nine.mid" }
        val take = recordAnAudioTake(true)!!
        var copied = false
        MediaFileManager.sharedInstance.copyAudioFile(take) { copied = it }
        idleUntil("the take's copy") { copied }
        SongSetupWrapper.shared.analyze(take)
        val setup = SongSetupWrapper.shared
        idleUntil("the take's analysis") { !setup.isSetupRunning && setup.currentSong?.id == take.id && setup.hasAnalyzedData() }
        assertTrue("the take's beats", setup.jaldeTo!!.numberOfBeats() > 0)
    }

    /** An audio take (WAV) recorded for a second, saved (and closed as back closes it): its user audio song. */
    private fun recordAnAudioTake(closeAsBack: Boolean): SongDataInfo? {
        val selector = SongRecController.instance.recordingControlSelector!!
        selector.setRecordingFormat(RecordingFormat.audio)
        parameterStorage.updateValue(Pid.AUDIO_REC_FORMAT, 2) // the chosen format: WAV
        val date = Date() // the standby names the recording when it starts
        selector.songName = CommonUtility.formatDate(date)
        selector.recordingDate = date
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        var done = false
        selector.startRecordingForAudioFormat { error = it; done = true }
        idleUntil("recording start") { done }
        idleUntil("recording status") { selector.getSongControlStatus() == SongControlStatus.recording }
        val end = System.currentTimeMillis() + 1000
        idleUntil("recorded time") { System.currentTimeMillis() > end }
        done = false
        selector.stopRecordingForAudioFormat { error = it; done = true }
        idleUntil("recording stop") { done }
        idleUntil("stopped status") { selector.getSongControlStatus() == SongControlStatus.stop }
        val file = File(MediaFileManager.sharedInstance.getSongDirectory(false), selector.songName + ".wav") // where the save keeps it
        // its length, as a device reads it from the file (Robolectric's reader knows none): the take's setup reads it
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        saveInTheConfirmWindow(RecordingFormat.audio, closeAsBack)
        return MediaFileManager.sharedInstance.getUserSongs().firstOrNull { it.title_en == selector.songName }
    }
}
