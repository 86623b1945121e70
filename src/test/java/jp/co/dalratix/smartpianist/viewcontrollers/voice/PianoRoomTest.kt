/*
 * Checks that settings made through the app's controllers and screens reach the connected
 * instrument and can be read back from it. Before each test, connect picks the model through a
 * system property, scans, takes the first port from the scan notification and waits until the app
 * state reports a synchronized connection; after each test the instrument is disconnected. Most
 * tests call a controller with a completion that clears an error preset to a non-null value, run
 * the main looper until that error is null, then read the parameter back through kept, which sends
 * a parameter request and waits for the reply. Screen tests build activities with Robolectric,
 * search nested fragment managers for a fragment, and drive its sliders and buttons directly.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice

import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.leaveNoInstrument
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.findBrightnessIndex
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setPianoBrightness
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoController
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoEachKeyController
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueSetter
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartParameterType
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.balance.BalanceFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.PianoSettingActivity
import jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.PianoSettingEnvironmentFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.InstrumentStandIn
import org.robolectric.Shadows.shadowOf

/**
 * The piano room's and the voice screen's jobs with the stand-in instrument (a CLP-785) connected as the
 * connection screen connects it: the piano and its reverb picked on the piano screen, the room depth slid on the environment pane
 * (kept, shown again on reopening, and following the instrument's own change), the main
 * part's octave picked on the octave pane, a voice picked for a
 * part in voice select, the layer part switched off and a part's volume, pan and reverb depth and the reverb type in the mixer are kept by the
 * instrument and told back when asked; the balance's reset redraws its open columns; the each-key settings range over
 * the 88 keys.
 */
@RunWith(RobolectricTestRunner::class)
class PianoRoomTest {

    /**
     * Runs before every test, so each test starts on a fresh, synchronized connection.
     */
    @Before
    fun connect() {
        // Cleared so that no activity from an earlier test is taken as the current screen.
        MMDrawerMenu.activity = null
        System.setProperty("native.standin.instrument", "clp_785")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        // Only index 0 of each array is used, so when several ports are reported the first one is
        // connected; any missing array makes !! throw inside the observer.
        var port: NotifyMidiNetworkPortInfo? = null
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            port = NotifyMidiNetworkPortInfo(b.getStringArray("midiNetworkPortNames")!![0], b.getStringArray("midiNetworkPortIPs")!![0],
                b.getStringArray("midiNetworkPortUuids")!![0], b.getIntArray("midiNetworkPortPorts")!![0],
                IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![0]))
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { port != null }
        // Detaches any existing device before the network port is connected.
        MidiIOManagerWrapper.forceDetachDevice()
        MidiIOManagerWrapper.connectNetworkPort(port!!)
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }
    }

    /** The cable pulled, so that the next test connects afresh. */
    @After
    fun noInstrument() {
        leaveNoInstrument()
    }

    /**
     * Runs queued main-looper tasks every 10 ms until done holds, and throws "no <what>" after 30
     * seconds.
     */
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
        // Starts as null and is set only by the reply, so a reply whose value for this pid is null
        // looks the same as no reply and ends in the "no answer to the request" failure.
        var told: Any? = null
        // The reply map may hold other pids; only this pid's entry is taken.
        defaultWaiter.sendPRAndWaitPC(listOf(pid)) { _, values -> told = values[pid] }
        idleUntil("answer to the request") { told != null }
        return told
    }

    @Test
    fun aVoicePickedForTheLayerPartIsKeptByTheInstrument() {
        val voiceController = VoiceControllerProvider.shared.getVoiceController()
        voiceController.selectedPart = Part.keyboardLayer
        // Preset to an error so that only a completion reporting success (null) ends the wait; a
        // failing reply leaves a non-null error and the wait times out.
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        voiceController.select(3) { error = it }
        idleUntil("voice select reply") { error == null }
        // The layer voice comes back as the string "3", not as an integer.
        assertEquals("3", kept(Pid.VOICE_SELECT_LAYER)) // the Organ row's path, as the instrument keeps a voice
    }

    @Test
    fun theLayerPartSwitchedOffInTheMixerIsKeptByTheInstrument() { // on from the start, as the stored voice model has it
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        MixerController.shared.setPartState(Part.keyboardLayer, PartState.off) { error = it }
        idleUntil("part state reply") { error == null }
        // Off is kept by the instrument as the integer 0.
        assertEquals(0, kept(Pid.PART_ON_OFF_LAYER))
    }

    @Test
    fun thePianoAndItsReverbPickedOnThePianoScreenAreKeptByTheInstrument() {
        val piano = PianoController.instance
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        piano.executePianoEntryProcess { error = it } // as the piano screen comes up: its lists, its piano selected
        idleUntil("piano entry reply") { error == null }
        // Re-armed before every step; otherwise the null left by the previous reply would end the
        // next wait at once.
        error = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        piano.setPianoVoice(PianoController.pianoVoices.last().id) { error = it }
        idleUntil("piano select reply") { error == null }
        // Both sides are turned into strings, so the comparison does not depend on the type the
        // reply carries.
        assertEquals(PianoController.pianoVoices.last().id.toString(), kept(Pid.VOICE_SELECT_MAIN).toString())
        // Picks a reverb other than the current one, so the check below can only pass if the
        // change was applied; first throws NoSuchElementException if every reverb equals the
        // current one.
        val club = PianoController.reverbs.first { it.id != piano.reverbType }
        error = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        piano.setPianoReverb(club.id) { error = it }
        idleUntil("reverb reply") { error == null }
        assertEquals(club.id, kept(Pid.REVERB_TYPE))
        // The controller's own reverbType follows the change too.
        assertEquals(club.id, piano.reverbType)
    }

    @Test
    fun aPartVolumeAndPanChangedInTheMixerAreKeptByTheInstrument() {
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        MixerController.shared.setVolume(Part.keyboardMain, 90) { error = it }
        idleUntil("volume reply") { error == null }
        assertEquals(90, kept(Pid.VOLUME_MAIN))
        // The mixer's getter returns the value just set.
        assertEquals(90, MixerController.shared.getVolume(Part.keyboardMain))
        error = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        MixerController.shared.setPan(Part.keyboardLayer, 20) { error = it }
        idleUntil("pan reply") { error == null }
        assertEquals(20, kept(Pid.PAN_LAYER))
        error = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        MixerController.shared.setReverbDepth(Part.keyboardLayer, 70) { error = it }
        idleUntil("reverb depth reply") { error == null }
        assertEquals(70, kept(Pid.REV_DEPTH_LAYER))
        assertEquals(70, MixerController.shared.getReverbDepth(Part.keyboardLayer))
        // The last reverb in the list that differs from the current type, so the set is a real
        // change.
        val reverb = PresetContentManager.instance.reverbList.last { it.id != MixerController.shared.getReverbType() } // the picker's list
        error = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        MixerController.shared.setReverbType(reverb.id) { error = it }
        idleUntil("reverb type reply") { error == null }
        assertEquals(reverb.id, kept(Pid.REVERB_TYPE))
    }

    @Test
    fun theBalanceResetRedrawsItsOpenColumns() {
        // setup() takes the activity through create, start and resume.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        idleUntil("the common menu") { main.findViewById<View>(R.id.settingsButton) != null }
        main.findViewById<View>(R.id.settingsButton)!!.performClick() // the common menu's balance
        // Collects every fragment depth-first, children included, because the balance can sit
        // inside another fragment.
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // Waits until the fragment is resumed, not just added, so its views exist before they are
        // used.
        idleUntil("the balance") { fragments(main.supportFragmentManager).any { it is BalanceFragment && it.isResumed } }
        val balance = fragments(main.supportFragmentManager).first { it is BalanceFragment } as BalanceFragment
        val mainSlider = balance.findCell(Part.keyboardMain)!!.partView.volumeSlider.getCustomSliderView()
        // notifyValueChange(true) reports the value as the end of a drag, as a finished slide
        // does.
        mainSlider.run { value = 84.0; notifyValueChange(true) } // KBD MAIN's slide ends on 84
        // kept is called on every polling round, so each round sends a new request to the
        // instrument.
        idleUntil("the volume kept by the instrument") { kept(Pid.VOLUME_MAIN) == 84 }
        balance.binding.dividerView.findViewById<View>(R.id.titleButton1)!!.performClick() // BALANCE RESET
        // After the reset the instrument keeps 100 for the main volume.
        idleUntil("the instrument's reset") { kept(Pid.VOLUME_MAIN) == 100 }
        // The slider is never set here; it reaches 100 only through the update the app receives
        // after the reset.
        idleUntil("the reset volume in the open column") { mainSlider.value == 100.0 } // told to UIUpdateTrigger (VOLUME_MAIN 422)
        // The activity is torn down so it does not outlive the test.
        screen.pause().stop().destroy()
    }

    /** The piano settings opened (the header's setting button) on their environment row, as a tap picks it. */
    private fun openEnvironmentPane(): Pair<ActivityController<PianoSettingActivity>, PianoSettingEnvironmentFragment> {
        val settings = Robolectric.buildActivity(PianoSettingActivity::class.java).setup()
        // Lists a view and all its descendants depth-first.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // The row is found by its text, the string "environment title".
        idleUntil("the environment row") { views(settings.get().window.decorView).any { (it as? TextView)?.text?.toString() == "environment title" } }
        // The text view itself may not be clickable, so the walk goes up through its parents to
        // the first one with a click listener and clicks that; first throws if no ancestor has
        // one.
        views(settings.get().window.decorView).first { (it as? TextView)?.text?.toString() == "environment title" }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        idleUntil("the environment pane") { fragments(settings.get().supportFragmentManager).any { it is PianoSettingEnvironmentFragment && it.isResumed } }
        // Returns the activity controller along with the pane so the caller can tear the activity
        // down.
        return settings to fragments(settings.get().supportFragmentManager).first { it is PianoSettingEnvironmentFragment } as PianoSettingEnvironmentFragment
    }

    @Test
    fun theRoomDepthSlidOnTheEnvironmentPaneReachesTheInstrumentShowsOnReopeningAndFollowsTheInstrument() {
        val (settings, pane) = openEnvironmentPane()
        // Sets 64 as the value at the end of a drag.
        pane.binding.sliderView.run { value = 64.0; notifyValueChange(true) } // the slider's drag ends on 64
        idleUntil("the depth kept by the instrument") { kept(Pid.REV_DEPTH_MAIN) == 64 }
        // The first settings activity is closed, so the reopened pane has to load the depth again.
        settings.pause().stop().destroy()
        val reopened = openEnvironmentPane().second
        idleUntil("the depth shown on reopening") { reopened.binding.sliderView.value == 64.0 }
        // Sends a change of the main reverb depth to 80 from the instrument's side; the app did
        // not send it.
        InstrumentStandIn.tell(Pid.REV_DEPTH_MAIN.ordinal, intArrayOf(80)) // set on the instrument: the pane listens for 344
        idleUntil("the instrument's depth on the slider") { reopened.binding.sliderView.value == 80.0 }
    }

    @Test
    fun theMainPartsOctavePickedOnTheOctavePaneIsKeptByTheInstrument() {
        assertEquals(true, parameterStorage.getValue(Pid.PART_ON_OFF_MAIN)) // the pane's row and the balance's KBD MAIN slider are on
        // The cast throws ClassCastException if the default is not a NumericParamInfo.
        val octaves = (ParameterInfoCenterProvider.getParameterInfoCenter().getDefaultValue(Pid.PART_OCTAVE_MAIN) as NumericParamInfo).values
        assertEquals(listOf(-1, 0, 1), octaves) // the pane's segments
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        // octaves[0] is -1, the lowest segment.
        PartDisplayValueSetter().setPartValue(Part.keyboardMain, PartParameterType.octave, octaves[0]) { error = it }
        idleUntil("octave reply") { error == null }
        assertEquals(-1, kept(Pid.PART_OCTAVE_MAIN))
    }

    @Test
    fun theEachKeySettingsRangeOverTheEightyEightKeys() {
        val range = PianoEachKeyController().getNoteRangeInfo()
        // Notes 21 to 108 inclusive span 108 - 21 + 1 = 88 keys.
        assertEquals(21 to 108, range.min to range.max)
    }

    @Test
    fun aBrightnessSetOnItsSliderIsKeptByTheInstrumentAndShownAgain() {
        val piano = PianoController.instance
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        piano.executePianoEntryProcess { error = it } // as the piano screen comes up: its piano selected
        idleUntil("piano entry reply") { error == null }
        error = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        // The first piano in the list is selected before the brightness is set.
        piano.setPianoVoice(PianoController.pianoVoices.first().id) { error = it }
        idleUntil("piano select reply") { error == null }
        val manager = ParameterManager.shared
        // The slider's range comes from the database parameter, not from the instrument.
        val range = manager.getDatabaseParamValue(Pid.PIANO_BRIGHTNESS_RANGE) as IntegerParamInfo // the slider's range
        assertEquals(-5 to 5, range.min to range.max)
        var done: Boolean? = null
        // The voice parameters are applied only on success, but done is set either way, so a
        // failure ends the wait and fails the assertion below.
        manager.setPianoBrightness(4) { success, _ -> if (success) manager.applyPianoVoiceParams(); done = success } // as the slider's change does
        idleUntil("brightness reply") { done != null }
        assertEquals(true, done)
        assertEquals(24, kept(Pid.BRIGHTNESS_MAIN)) // the step the slider's 4 stands for
        // findBrightnessIndex turns the stored value back into the slider's 4.
        assertEquals(4, manager.findBrightnessIndex()) // what the reopened slider shows
    }

    @Test
    fun aPartSwitchToldByTheInstrumentReachesTheSettingScreensAsABoolean() {
        val told = mutableListOf<Any?>()
        // Only notifications for the layer part switch are recorded; other parameters are ignored.
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            if (b.getInt("paramID") == Pid.PART_ON_OFF_LAYER.rawValue) told.add(b.get("data"))
        }, "updateModelByDevice")
        // The layer switch is reported as the integer 0.
        SpcManagerWrapper.integerDataParameterChangeCallback(true, Pid.PART_ON_OFF_LAYER.ordinal, 0, false) // the instrument tells it as a number
        idleUntil("the receiver's and the storage's notifications") { told.size == 2 }
        // Both notifications carry false, the 0 turned into a Boolean.
        assertEquals(listOf(false, false), told) // the octave pane's switch cell takes it as a Boolean
    }
}
