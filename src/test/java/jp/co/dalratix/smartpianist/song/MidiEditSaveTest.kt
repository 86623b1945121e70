/*
 * Checks that a MIDI edit deletes a channel and saves the result as a user song. The test connects
 * to a network port found by scan and imports a three-channel MIDI file from the repository's
 * start steps. It loads and analyses the song until ScoreCreateManager reports track 3. It then
 * drives the song settings activity through MIDI edit, the delete detail screen and the confirm
 * screen, each reached by waiting for its fragment to be resumed. Success means the renamed .mid
 * is current and listed, and after setup it has tracks 1 and 2 but not 3.
 */
package jp.co.dalratix.smartpianist.song

import android.os.Looper
import android.view.View
import android.widget.EditText
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectDetailType
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.MidiEditConfirmFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.MidiEditDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.MidiEditEntranceFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A MIDI edit saved on the CLP-785: in the song settings' MIDI edit, delete with channel 3 chosen, executed and saved
 * under a new name in the confirm screen, gives a user song without channel 3's notes (channels 1 and 2 kept), which
 * becomes the current song.
 */
@RunWith(RobolectricTestRunner::class)
class MidiEditSaveTest {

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

    @Test
    fun aChannelDeletedAndSavedGivesAUserSongWithoutIt() {
        // Set first, before the wait for start and the scan that follows.
        System.setProperty("native.standin.instrument", "clp_785")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        // Collects each scanned port from the bundle's parallel arrays, where index i of each
        // array belongs to one port.
        jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.addObserverFor(this, { b: android.os.Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        // Detach first, then join the port; single() throws unless the scan found exactly one
        // port.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        // The connection state must report connected before any song is sent.
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }

        // the start steps' song of three channels, selected as song select's row does, and set up as song select
        // does when it closes
        val files = MediaFileManager.sharedInstance
        val opened = File(SmartPianistApplication.getInstance().cacheDir, "edit-me.mid")
        // The relative path resolves against the test's working directory. Overwrite is true, so a
        // copy left in the cache by an earlier run is replaced.
        File("src/start/steps/song/edit-me.mid").copyTo(opened, true)
        assertTrue(files.importFile(opened.path))
        val selector = SongRecController.instance.songControlSelector!!
        idleUntil("the import selected") { selector.currentSong?.fileName == "edit-me.mid" && !selector.isSongLoaded }
        // Loads the song the import already made current. The test waits on isSongLoaded instead
        // of on the callback.
        selector.loadSong(selector.currentSong!!, false, false) {}
        idleUntil("the song loaded") { !selector.isSongLoaded }
        // The analysis runs asynchronously; once ScoreCreateManager reports track 3, the
        // three-channel song is known to be set up.
        SongSetupWrapper.shared.analyze(selector.currentSong)
        val scoreCreator = ScoreCreateManager.instance
        idleUntil("the song set up") { scoreCreator.hasSmfTrack(3) }

        Robolectric.buildActivity(SongSettingActivity::class.java).setup().get().let { settings ->
            val master = settings.supportFragmentManager.findFragmentById(R.id.fragment_container) as SongSettingMasterFragment
            // The row index is looked up from the menu item list, so the tap still lands on MIDI
            // edit if the menu order changes.
            master.didSelectRowAt(master.tableView, IndexPath(master.songSettingMenuItems.indexOf(SongSettingMenu.midiEdit), 0))
            idleUntil("MIDI edit") { master.childFragmentManager.fragments.any { it is MidiEditEntranceFragment && it.isResumed } }
            // single throws if the master holds anything other than exactly one entrance fragment.
            val entrance = master.childFragmentManager.fragments.single { it is MidiEditEntranceFragment } as MidiEditEntranceFragment
            entrance.didSelectRow(entrance.tableView!!, IndexPath(2, 0)) // quantize, its help, delete
            idleUntil("the delete screen") { entrance.childFragmentManager.fragments.any { it is MidiEditDetailFragment && it.isResumed } }
            // The detail screen is a child of the entrance fragment, not of the master.
            val delete = entrance.childFragmentManager.fragments.single { it is MidiEditDetailFragment }.requireView()
            // The view tagged "3" is channel 3's choice; findViewWithTag returns null if no such
            // tag exists, and the !! then fails.
            delete.findViewWithTag<View>("3")!!.performClick()
            // This click executes the delete and leads to the confirm screen.
            delete.findViewById<View>(R.id.controlsLayout)!!.performClick()
            // The confirm screen is added to the activity's own fragment manager, not to the
            // nested ones searched above.
            idleUntil("the confirm screen") { settings.supportFragmentManager.fragments.any { it is MidiEditConfirmFragment && it.isResumed } }
            val confirm = settings.supportFragmentManager.fragments.single { it is MidiEditConfirmFragment }.requireView()
            // The name is typed without an extension, and the saved file appears as
            // edit-me-no-chords.mid.
            confirm.findViewById<EditText>(R.id.linearLayout3)!!.setText("edit-me-no-chords")
            confirm.findViewById<View>(R.id.secondButton)!!.performClick()
        }

        // Saving makes the edited song current; the wait also requires it to be no longer loading.
        idleUntil("the edited song current") { selector.currentSong?.fileName == "edit-me-no-chords.mid" && !selector.isSongLoaded }
        assertTrue(files.songList(SongSelectDetailType.userSong, files.getSongTypeName(SongType.SongType_UserSong), "", null)
            .any { it.fileName == "edit-me-no-chords.mid" })
        // Track 1 appearing shows that setup of the new song has run, and only then are tracks 2
        // and 3 checked.
        idleUntil("the edited song set up") { scoreCreator.hasSmfTrack(1) }
        assertTrue(scoreCreator.hasSmfTrack(2))
        assertFalse(scoreCreator.hasSmfTrack(3))
    }
}
