/*
 * Checks that report handlers built with no arguments take their dependencies from the global
 * injector and apply the instrument's reports to the store. setUp builds a state that is synced,
 * connected over BLE and holding a preset song, sets ProcessDependencies, and assigns an injector
 * whose store and BravaLor are real and whose other services come from fake. Each proxy fake
 * builds records its calls and hands Observable-returning methods a shared subject per method
 * name. The tests push reports into those subjects and then wait with await.
 */
package app.midi2

import app.audio.PresetMidiSongId
import app.autofire.ProcessDependencies
import app.bravalor.BravaLor
import app.bravalor.ConcatBravaLor
import app.bravalor.ObservableBravaLorAdapter
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.di.ServiceLocator
import app.di.injector
import app.error.ResultTransformer
import app.settings7.PlaybackEvent
import app.song.PresetMIDISong
import app.song.RegionAvailability
import app.song.SongPart
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The song reports' handlers, built as Core.instrumentReportHandlers builds them (no arguments,
 * reading the injector), write what a synced, connected instrument reports.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentSongReportsTest {
    /**
     * A copy-on-write list, because proxies may be called on the use cases' thread while the test
     * thread reads the list.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Keyed by method name only, so all proxies share one subject per name whatever their
     * interface; getValue in a test throws if no handler has called that method yet.
     */
    private val reports = mutableMapOf<String, PublishSubject<Any>>()
    private lateinit var store: AppStore

    /**
     * Each entry is the method name followed by the argument list's toString, such as
     * setEnabled[true]. Completable methods complete, Observable methods get the shared subject,
     * and all other methods get null.
     */
    private fun fake(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name + (args?.toList() ?: emptyList<Any?>())
        when (method.returnType) {
            Completable::class.java -> Completable.complete()
            Observable::class.java -> reports.getOrPut(method.name) { PublishSubject.create<Any>() }
            else -> null
        }
    }

    /**
     * Polls every 10 ms until done() holds or 5 s pass, then returns either way; the assertions
     * after it catch a timeout.
     */
    private fun await(done: () -> Boolean) {
        // the store is written on the use cases' own thread
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Before
    fun setUp() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val state = AppState()
        state.connection.currentMIDIInOut = ConnectionMaterial.create(
            "piano", Transport.Ble, MIDIInID("in", Transport.Ble), MIDIOutID("out", Transport.Ble), MIDIDevice("dev", Transport.Ble, emptyList())
        )
        state.connection.isSynced = true
        state.song.song = PresetMIDISong(
            PresetMidiSongId.parseOrThrow("PresetMIDI-a"), emptyMap(), "", "", "", "", RegionAvailability.Anywhere, false
        ).toSongModel()
        store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        val bravaLor = ObservableBravaLorAdapter(ProcessDependencies.rootObservableBravaLor)
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, method, _ ->
            when (method.returnType) {
                AppStore::class.java -> store
                BravaLor::class.java -> bravaLor
                else -> fake(method.returnType)
            }
        } as ServiceLocator
    }

    @Test
    fun relativeTempoAndPartOnOffReachTheSong() {
        // Constructing these observers must subscribe them, since getValue below needs the
        // subjects they create.
        RelativeTempoObserver()
        SongPartObserver()
        reports.getValue("onRelativeMIDISongTempoChanged").onNext(1.5f)
        // The raw value is a Long and is expected back unchanged.
        reports.getValue("onRelativeMIDISongTempoRawChanged").onNext(0x18000L)
        reports.getValue("onSongPartOnOffChanged").onNext(mapOf(SongPart.Left to false))
        // Waits only on the last report pushed; the two tempo values are then asserted without
        // their own wait.
        await { store.state().song.partOnMap[SongPart.Left] == false }

        assertEquals(1.5f, store.state().song.midiRelativeTempo)
        assertEquals(0x18000L, store.state().song.midiRelativeTempoRaw)
        // Right was never reported, yet it reads true.
        assertEquals(true, store.state().song.partOnMap[SongPart.Right])
    }

    @Test
    fun onlyTheSongDataEndGoesOnInThePlaylist() {
        SongPlayStopReasonHandler()
        // Two stop reasons are pushed, but only one setEnabled call is expected.
        reports.getValue("onReasonOfMIDISongPlayStop").onNext(PlaybackEvent.SongPlayStop)
        reports.getValue("onReasonOfMIDISongPlayStop").onNext(PlaybackEvent.SongDataEnd)
        await { "setEnabled[true]" in calls }

        // Filters by name, so other recorded calls do not affect the result.
        assertEquals(listOf("setEnabled[true]"), calls.filter { it.startsWith("setEnabled") })
    }

    @Test
    fun aSongPositionIsStoredAndTheBeatPositionFollows() {
        ScoreSyncController()
        val position = MusicalPosition.fromZeroBased(3, 0.0)
        reports.getValue("observeMIDISongPosition").onNext(position)
        await { store.state().song.midiSongPosition == position }

        assertEquals(position, store.state().song.midiSongPosition)
        // After a position report, timingClockCount is expected to be 0.
        assertEquals(0L, store.state().song.timingClockCount)
        // The move to the same position is awaited on its own, since it may land after the store
        // write.
        await { "moveToPosition[$position]" in calls }
        assertEquals(true, "moveToPosition[$position]" in calls)
    }

    @Test
    fun aDefinedOffsetMeasureIsStoredAsPresent() {
        // Each call runs the fetch against the same store with its own MidiControlSurface proxy,
        // so the second call overwrites the first one's result.
        fun offsetAfterSync(measure: Long): Boolean? {
            val instrument = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.dialog.MidiControlSurface::class.java)) { _, method, _ ->
                when (method.name) {
                    "getMidiSongOffsetMeasure" -> io.reactivex.Single.just(measure)
                    "fetchTopPosition", "fetchEndPosition" -> io.reactivex.Single.just(MusicalPosition.beginning)
                    else -> Completable.complete()
                }
            } as app.dialog.MidiControlSurface
            val tempo = fake(app.chord.select.TempoControl::class.java) as app.chord.select.TempoControl
            // disableToggle runs the fetch, and blockingAwait throws if it fails.
            FetchAndUpdateMidiSongParameters(store, instrument, tempo).disableToggle().blockingAwait()
            return store.state().song.hasOffsetMeasure
        }

        // A measure of 2 counts as present; -1 counts as absent.
        assertEquals(true, offsetAfterSync(2L))
        assertEquals(false, offsetAfterSync(-1L))
    }
}
