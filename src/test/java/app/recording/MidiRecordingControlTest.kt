/*
 * Exercises MidiRecordingControl over a store with a BLE connection and ToggleSettingF3 on.
 * Channel 1 holds the main part, channel 2 the left part and channel 3 nothing, and there are no
 * recording targets. Collaborators are proxies that keep only sendProcess calls, as their first
 * two arguments: the channel and what is sent for it. First the main part is toggled twice,
 * expecting a selected send then an unselected one, with Main added to and then removed from the
 * targets. Then the left part's picker is opened, index 3 chosen and the picker closed, expecting
 * one send and the left part moved from channel 2 to channel 3.
 */
package app.recording

import actions.ValueBackupProcess
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.dialog.MidiControlSurface
import app.model2.SetValue
import app.settings7.ToggleSettingF3
import app.source.SettingsUpdater
import app.state.AppState
import app.state.KeyboardPart
import app.state.KeyboardPart2
import app.state.SelectionTarget
import app.store.ThrottledStateStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The MIDI recording screen's part switches and channel pickers: a switch sends the part's channel
 * status to the instrument and toggles the target; a picker moves the part to the chosen channel.
 */
@RunWith(RobolectricTestRunner::class)
class MidiRecordingControlTest {
    /**
     * One entry per sendProcess call, in call order.
     */
    private val sent = mutableListOf<List<Any?>>()

    /**
     * Proxy for interface T: records sendProcess and returns a completed Completable for
     * Completable-returning methods, null otherwise.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "sendProcess") sent += args!!.toList().take(2)
            if (method.returnType == Completable::class.java) Completable.complete() else null
        } as T

    @Test
    fun partSwitchAndPickerSendTheChannelAndChangeTheTargets() {
        val state = AppState()
        state.connection.currentMIDIInOut = ConnectionMaterial.create(
            "piano", Transport.Ble, MIDIInID("in", Transport.Ble), MIDIOutID("out", Transport.Ble), MIDIDevice("dev", Transport.Ble, emptyList())
        )
        state.spec.toggleSettingF3 = ToggleSettingF3.Yes
        state.recording.midiChannelAssignedPart = mutableMapOf(
            MIDIChannel.Ch01 to SelectionTarget.Selected(KeyboardPart.KeyboardMain),
            MIDIChannel.Ch02 to SelectionTarget.Selected(KeyboardPart.KeyboardLeft),
            MIDIChannel.Ch03 to SelectionTarget.Unselected
        )
        // Targets start empty, so the first toggle adds Main and the second removes it.
        state.recording.midiRecordingTargets = SetValue(emptySet(), emptySet())
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        // ValueBackupProcess and ChannelMapperImpl use the same store, so their changes show in
        // store.state().
        val control = MidiRecordingControl(fake<MidiControlSurface>(), store, ValueBackupProcess(store, fake<SettingsUpdater>()), ChannelMapperImpl(store))

        control.toggleRecordingTargetPartMain().blockingAwait()
        assertEquals(listOf(listOf<Any?>(MIDIChannel.Ch01, SelectionTarget.Selected(KeyboardPart.KeyboardMain))), sent)
        assertEquals(setOf<Any?>(KeyboardPart2.Main), store.state().recording.midiRecordingTargets.set)

        control.toggleRecordingTargetPartMain().blockingAwait()
        // The list still holds the first send, so last() reads the second toggle's send.
        assertEquals(listOf<Any?>(MIDIChannel.Ch01, SelectionTarget.Unselected), sent.last())
        assertEquals(emptySet<Any?>(), store.state().recording.midiRecordingTargets.set)

        // Left's picker: channel 3 chosen, closing the picker moves Left there and records it
        sent.clear()
        control.toggleDisplayedPicker(KeyboardPart2.Left).blockingAwait()
        control.setSelectedChannelIndex(3).blockingAwait()
        // Closing the picker applies the choice; across the three calls exactly one send is
        // expected.
        control.hideAllPicker().blockingAwait()
        assertEquals(listOf(listOf<Any?>(MIDIChannel.Ch03, SelectionTarget.Selected(KeyboardPart.KeyboardLeft))), sent)
        // Channel 2 gives up Left as it moves to channel 3.
        assertEquals(SelectionTarget.Unselected, store.state().recording.midiChannelAssignedPart[MIDIChannel.Ch02])
        assertEquals(SelectionTarget.Selected(KeyboardPart.KeyboardLeft), store.state().recording.midiChannelAssignedPart[MIDIChannel.Ch03])
        // Left is the only target now, since Main was toggled off above.
        assertEquals(setOf<Any?>(KeyboardPart2.Left), store.state().recording.midiRecordingTargets.set)
        assertEquals(null, store.state().recording.midiPickerTarget)
    }
}
