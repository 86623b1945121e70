package jp.co.dalratix.smartpianist.song

import android.os.Looper
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.TapGestureRecognizerData
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.TouchGestureManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPlaySettingFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainSettingTransposeFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainSettingVolumeFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.score.SongSettingScoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The song settings of a user MIDI song on the CLP-785 (a model with the track-1 channel set, so its score page
 * has no channel section): the score row opens its page, and the playback page's guide type row opens its list
 * over the page; a value picked in the list is kept, and the screen takes touches again. The play settings' transpose
 * and volume set are sent and shown again when the panes are opened anew; the volume's reset (a double tap) is sent.
 */
@RunWith(RobolectricTestRunner::class)
class SongSettingPagesTest {

    @Before
    fun noScreen() {
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        leaveNoInstrument()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** What the instrument keeps of a parameter, as the app asks for it. */
    private fun kept(pid: Pid): Any? {
        var told: Any? = null
        defaultWaiter.sendPRAndWaitPC(listOf(pid)) { _, values -> told = values[pid] }
        idleUntil("answer to the request") { told != null }
        return told
    }

    @Test
    fun theScorePageOpensAndThePlaybackPagesListOpensOverItAndKeepsAValueAndThePlaySettingsKeepTheirs() {
        System.setProperty("native.standin.instrument", "clp_785")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.addObserverFor(this, { b: android.os.Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }

        val opened = File(SmartPianistApplication.getInstance().cacheDir, "little_air.mid")
        File("src/start/steps/little_air.mid").copyTo(opened, true) // the start steps' example song
        assertTrue(MediaFileManager.sharedInstance.importFile(opened.path)) // as MainActivity does with an opened file
        val selector = SongRecController.instance.songControlSelector!!
        idleUntil("the import selected") { selector.currentSong?.fileName == "little_air.mid" && !selector.isSongLoaded }

        Robolectric.buildActivity(SongSettingActivity::class.java).setup().get().let { settings ->
            val master = settings.supportFragmentManager.findFragmentById(R.id.fragment_container) as SongSettingMasterFragment
            fun open(menu: SongSettingMenu) {
                master.didSelectRowAt(master.tableView, IndexPath(master.songSettingMenuItems.indexOf(menu), 0))
                shadowOf(Looper.getMainLooper()).idle()
            }
            open(SongSettingMenu.score)
            idleUntil("the score page") { master.childFragmentManager.fragments.any { it is SongSettingScoreFragment && it.isResumed } }

            open(SongSettingMenu.playback)
            // the page's class is internal to its file
            val playback = master.childFragmentManager.fragments.single { it.javaClass.simpleName == "SongSettingPlaybackFragment" } as SettingDetailFragment
            idleUntil("the playback page") { playback.isResumed }
            val section = playback.sections.indexOfFirst { s -> s.cells.any { it.pid == Pid.GUIDE_TYPE && it.cellType == SettingDetailCellType.openList } }
            val row = playback.sections[section].cells.indexOfFirst { it.pid == Pid.GUIDE_TYPE && it.cellType == SettingDetailCellType.openList }
            playback.didSelectRow(playback.tableView!!, IndexPath(row, section))
            idleUntil("the guide type list") { playback.childFragmentManager.fragments.any { it is ParameterSelectFragment && it.isResumed } }

            // a value picked there is sent and kept, and the list takes touches again
            val list = playback.childFragmentManager.fragments.single { it is ParameterSelectFragment } as ParameterSelectFragment
            list.didSelectRow(list.tableView!!, IndexPath(1, 0))
            idleUntil("the guide type kept") { parameterStorage.getValue(Pid.GUIDE_TYPE) == 1 && !InteractionLockManager.shared.isLocked() }

            // the play settings' panes (the song screen's option menu): a transpose and a volume set there are sent,
            // and the panes opened anew show them
            fun playSettings() = SongMainPlaySettingFragment().also { f ->
                settings.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
                idleUntil("the play settings") { f.childFragmentManager.fragments.size == 4 && f.childFragmentManager.fragments.all { it.isResumed } }
            }
            fun transpose(f: SongMainPlaySettingFragment) = f.childFragmentManager.fragments.filterIsInstance<SongMainSettingTransposeFragment>().single().binding.transposeSlider
            fun volume(f: SongMainPlaySettingFragment) = f.childFragmentManager.fragments.filterIsInstance<SongMainSettingVolumeFragment>().single().binding.volumeSliderView.customSliderView
            val first = playSettings()
            idleUntil("the volume's range") { volume(first).maximumValue == 127.0 }
            for ((slider, value) in listOf(transpose(first) to -7.0, volume(first) to 105.0)) {
                slider.value = value
                shadowOf(Looper.getMainLooper()).idle()
                slider.notifyValueChange(true) // as the slider tells its pane when the finger lifts
            }
            idleUntil("the values sent") { parameterStorage.getValue(Pid.SONG_TRANSPOSE) == -7 && parameterStorage.getValue(Pid.VOLUME_SONG_ALL) == 105 }
            settings.supportFragmentManager.beginTransaction().remove(first).commitNow()
            val again = playSettings()
            val settled = System.currentTimeMillis() + 1000 // what opening sends has come back by then
            idleUntil("a second") { System.currentTimeMillis() > settled }
            assertEquals(-7.0, transpose(again).value, 0.0)
            assertEquals(105.0, volume(again).value, 0.0)

            // a double tap on the volume resets it to 100, which reaches the instrument as a value set does
            volume(again).handleDoubleTap(TapGestureRecognizerData(volume(again), TouchGestureManager.GestureRecognizerState.ended, null))
            idleUntil("the reset volume kept by the instrument") { kept(Pid.VOLUME_SONG_ALL) == 100 }
        }
    }
}
