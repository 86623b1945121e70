/*
 * Plays a generated WAV user song through the app's audio path with a network-connected
 * instrument. The test connects by scanning for network ports through a NotificationCenter
 * observer and joining the single port found. It imports the WAV and loads it with loadSong, then
 * follows the position that the song selector reports to a SongControllerDelegate. Play, stop and
 * replay at a halved audio tempo run in that order, and each step waits on its callback or on
 * isPlaying. A second test checks that the audio-song reset puts tempo and transpose back to the
 * database's default values.
 */
package jp.co.dalratix.smartpianist.song

import android.media.MediaMetadataRetriever
import android.os.Looper
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectDetailType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * A user WAV song selected as song select's row does (`loadSong`) plays through the app's audio player: play, the
 * position is told as it moves on, stop; at the audio tempo set, the position runs on at that rate.
 */
@RunWith(RobolectricTestRunner::class)
class AudioSongPlayTest {

    @Before
    fun noScreen() {
        // Cleared before each test, so no test starts with an activity that an earlier test left
        // in the drawer menu's static field.
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // Runs after every test, pass or fail, so the next test's scan starts from no connected
        // instrument.
        leaveNoInstrument()
    }

    /**
     * Polls done and idles the main looper in 10 ms steps between checks. It throws "no " plus
     * what after 30 s.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Two seconds of 8-bit mono PCM at 8000 Hz. */
    private fun wav(): ByteArray {
        // 16000 one-byte samples at 8000 samples a second give the 2 s that the duration metadata
        // below states as 2000 ms.
        val n = 16000
        // Writes the low size bytes of v, least significant first, as WAV requires; le(8000, 4)
        // gives 0x40, 0x1F, 0, 0.
        fun le(v: Int, size: Int) = ByteArray(size) { (v shr (8 * it)).toByte() }
        // The RIFF size 36 + n = 16036 counts everything after its own 8 bytes. The fmt chunk
        // gives 16 bytes, PCM, one channel, 8000 Hz, 8000 bytes/s, block 1 and 8 bits. Each sample
        // is 128 plus or minus 40, flipping every 20 samples, so the square wave has a 40-sample
        // period, which is 200 Hz.
        return "RIFF".toByteArray() + le(36 + n, 4) + "WAVEfmt ".toByteArray() + le(16, 4) + le(1, 2) + le(1, 2) +
            le(8000, 4) + le(8000, 4) + le(1, 2) + le(8, 2) + "data".toByteArray() + le(n, 4) +
            ByteArray(n) { (128 + if (it / 20 % 2 == 0) 40 else -40).toByte() }
    }

    @Test
    fun aWavSongSelectedInSongSelectPlaysAndStopsAndPlaysAtItsTempo() {
        // Set first, before the wait for start and the scan that follows.
        System.setProperty("native.standin.instrument", "clp_785")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        // The bundle carries parallel arrays in which index i of each array describes one port.
        // The !! calls throw if a key is missing.
        jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.addObserverFor(this, { b: android.os.Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        // Waits for the scan notification to deliver at least one port.
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        // Detach comes first so that this network port is the only connection; single() throws
        // unless the scan found exactly one port.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }

        val files = MediaFileManager.sharedInstance
        // the device's metadata reader knows the imported song's length
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(File(files.getSongDirectory(false), "tone.wav").path),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        // The metadata is registered above for the path in the songs directory where the import
        // places the file, before the import reads it.
        assertTrue(files.importFile(File(SmartPianistApplication.getInstance().cacheDir, "tone.wav").apply { writeBytes(wav()) }.path))
        val selector = SongRecController.instance.songControlSelector!!
        // The import itself makes the song current; the wait also needs isSongLoaded to be false
        // before loadSong is called.
        idleUntil("the import selected") { selector.currentSong?.fileName == "tone.wav" && !selector.isSongLoaded }
        val song = files.songList(SongSelectDetailType.userSong, files.getSongTypeName(SongType.SongType_UserSong), "", null)
            .single { it.fileName == "tone.wav" }
        // ERROR_TYPE_UNKNOWN_ERROR marks "no reply yet", because a null reply means success; the
        // wait ends on any other value.
        var loaded: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        selector.loadSong(song, true, false) { loaded = it }
        idleUntil("the song loaded") { loaded != KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR }
        assertNull(loaded)
        var told = 0
        val screen = object : SongControllerDelegate {
            // Keeps the last position the selector reports. The waits below treat it as
            // milliseconds of the song.
            override fun onSongIndexChanged(index: Int) { told = index }
        }
        selector.addDelegate(screen)

        var played: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        selector.setPlayStatus(SongPlayStatus.play, false) { played = it }
        idleUntil("play reply") { played != KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR }
        assertNull(played)
        idleUntil("playing") { selector.isPlaying }
        // The song must move at least 500 ms in before it is stopped.
        idleUntil("the play time told") { told >= 500 }

        var stopped: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        selector.setPlayStatus(SongPlayStatus.stop, false) { stopped = it }
        idleUntil("stop reply") { stopped != KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR }
        assertNull(stopped)
        idleUntil("stopped") { !selector.isPlaying }

        // slowed to half as the play settings' tempo pane does (it keeps the tempo and updates the play status), the
        // play time runs on at half the speed: 600 ms of the song take 1200 ms (at 100 %, 600)
        parameterStorage.updateValue(Pid.AUDIO_TEMPO, 50)
        // Sets the tempo as the tempo pane does, then pushes the new play status to the audio
        // manager.
        AudioManagerWrapper.updatePlayStatus()
        // from is the position at the stop, so the replay must report 600 more than that.
        val from = told
        val since = System.currentTimeMillis()
        selector.setPlayStatus(SongPlayStatus.play, false) { }
        idleUntil("the slowed play time told") { told >= from + 600 }
        // At 50 % the 600 ms of song take about 1200 ms, and at 100 % about 600 ms. The 1000 ms
        // floor separates the two cases with some margin.
        assertTrue(System.currentTimeMillis() - since >= 1000)
        selector.setPlayStatus(SongPlayStatus.stop, false) { }
        idleUntil("stopped again") { !selector.isPlaying }
        // Removed so the object stops receiving position reports after the test.
        selector.removeDelegate(screen)
    }

    /** The reset an audio song's backing switch does puts its tempo and transpose back to their defaults. */
    @Test
    fun theAudioSongResetPutsTempoAndTransposeBackToTheirDefaults() {
        System.setProperty("native.standin.instrument", "clp_785")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        // Both values are set before the reset, and the assertions compare them afterwards with
        // the database's defaults.
        parameterStorage.updateValue(Pid.AUDIO_TEMPO, 50)
        parameterStorage.updateValue(Pid.AUDIO_TRANSPOSE, 3)
        var done = false
        // Completion comes only through the callback, hence the flag and the wait.
        SongUtility.resetParameterForAudioSong(false) { done = true }
        idleUntil("the reset") { done }
        val db = dbManagerProvider.databaseManager!!
        // The expected value is each Pid's NumericParamInfo default; the cast throws if the
        // parameter info is of another type.
        assertEquals((db.getParamInfo(Pid.AUDIO_TEMPO) as NumericParamInfo).defaultValue, parameterStorage.getValue(Pid.AUDIO_TEMPO))
        assertEquals((db.getParamInfo(Pid.AUDIO_TRANSPOSE) as NumericParamInfo).defaultValue, parameterStorage.getValue(Pid.AUDIO_TRANSPOSE))
    }
}
