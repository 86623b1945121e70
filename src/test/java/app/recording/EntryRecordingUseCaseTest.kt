/*
 * Runs EntryRecordingUseCase.entryRecording(RecordMode.NewRec) with almost every collaborator
 * replaced by a reflection proxy that logs each call's name and arguments. The store starts with a
 * BLE MIDI connection. The flow fake answers MidiNewRec, and the file name and music component
 * fakes get fixed answers. Once the completable finishes, the test checks the order of selected
 * collaborator calls and the mode passed to observeAdded. It also checks the recording state
 * written to the store: method, file name, channel part map and the targets derived from it.
 */
package app.recording

import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.di.FileNameValidator
import app.model3.AppMode
import app.song.TrackKind
import app.state.AppState
import app.state.KeyboardPart
import app.state.KeyboardPart2
import app.state.SelectionTarget
import app.store.ThrottledStateStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recording.RecordMode

/**
 * Entering a new MIDI recording stops what plays, opens the recording screen and fills the
 * recording state: the method, the default file name, the model's channel parts and the targets.
 */
@RunWith(RobolectricTestRunner::class)
class EntryRecordingUseCaseTest {
    /**
     * Every fake's calls, in call order, as method name and argument list; shared by all proxies.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Makes a proxy for interface T. A method named in answers returns that value, and a method
     * returning Completable returns a completed one. Every other call returns null.
     */
    private inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            when {
                method.name in answers -> answers[method.name]
                method.returnType == Completable::class.java -> Completable.complete()
                else -> null
            }
        } as T

    @Test
    fun aNewMidiRecordingStopsPlaybackAndPreparesTheRecordingState() {
        val state = AppState()
        state.connection.currentMIDIInOut = ConnectionMaterial.create(
            "piano", Transport.Ble, MIDIInID("in", Transport.Ble), MIDIOutID("out", Transport.Ble), MIDIDevice("dev", Transport.Ble, emptyList())
        )
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        // Channel 1 carries the main keyboard part and channel 2 none, so the expected targets are
        // only KeyboardPart2.Main.
        val parts = mapOf(MIDIChannel.Ch01 to SelectionTarget.Selected(KeyboardPart.KeyboardMain), MIDIChannel.Ch02 to SelectionTarget.Unselected)
        // Both part map methods answer the same map, so either lookup gives the same parts.
        val api = fake<app.initial.MusicComponentApi>(mapOf("getPartMap2" to parts, "getPartMap" to parts))
        EntryRecordingUseCase(
            store, fake<ChordState>(), fake<ChannelStatusSS>(), fake<EntryRecordingSetStatusSS>(), fake(), fake(), FileNameValidator(),
            fake<RecordingFlowUseCase>(mapOf("getNewRecordingState" to RecordingState.MidiNewRec)),
            FileNameResolver(fake(mapOf("defaultName" to "Rec1", "format" to "Rec1"))),
            ChannelPartFilter(api), ActiveTrackCollector(), api
        ).entryRecording(RecordMode.NewRec).blockingAwait()

        // (the calls are listed as the chain is built; the channel status read is built when its step runs)
        assertEquals(listOf("stopAll", "toIdleMode", "stopForMode", "observeAdded", "setRecordingChannelStatus", "getRecPartStatus"),
            calls.map { it.first }.filter { it in listOf("stopAll", "toIdleMode", "stopForMode", "getRecPartStatus", "get", "observeAdded", "setRecordingChannelStatus") })
        assertEquals(listOf<Any?>(AppMode.RecordMain), calls.first { it.first == "observeAdded" }.second)
        val recording = store.state().recording
        assertEquals(TrackKind.MIDI, recording.recordingMethod)
        assertEquals("Rec1", recording.fileName)
        assertEquals(parts, recording.midiChannelAssignedPart)
        assertEquals(setOf<Any?>(KeyboardPart2.Main), recording.midiRecordingTargets.set)
        // The song position is expected to be back at the start.
        assertEquals(MusicalPosition.fromZeroBased(0L, 0.0), store.state().song.currentPosition())
    }
}
