/*
 * Drives the handlers that the instrument's reports reach. Subjects stand in for the song-select
 * path reports and the play control, and every other collaborator is a reflective proxy that
 * records its method name and arguments in one shared list. inject sets the process-wide
 * schedulers and the injector before a handler is built, because the handlers are constructed
 * without arguments. Each test pushes events, polls the call list until the expected calls appear,
 * then checks their order and the resulting store state.
 */
package app.usecase3

import android.net.Uri
import app.audio.PresetMidiSongId
import app.autofire.ProcessDependencies
import app.bravalor.BravaLor
import app.bravalor.ConcatBravaLor
import app.bravalor.ObservableBravaLorAdapter
import app.crypto2.FileSystem
import app.di.ServiceLocator
import app.di.injector
import app.dialog.MidiControlSurface
import app.error.ResultTransformer
import app.model3.AppMode
import app.model3.AppModePath
import app.resource.ResourceDirectory
import app.settings7.TransportState2
import app.settings7.VoiceFlag
import app.song.PlaybackState2
import app.song.PresetMIDISong
import app.song.RegionAvailability
import app.song.SessionMode
import app.state.AppState
import app.state.fromStepLists
import app.store.AppStore
import app.store.ThrottledStateStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The song select by path and the song's play control the instrument reports, as Core builds the
 * handlers (no arguments, reading the injector).
 */
@RunWith(RobolectricTestRunner::class)
class SongSelectFromInstrumentTest {
    /**
     * Filled by every proxy made by part, in the order the calls arrive; the tests read it after
     * waitFor.
     */
    private val calls = mutableListOf<String>()
    private val state = AppState()
    private val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())

    /** Every other part the handlers take: records its calls and completes. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> part(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.name) {
                "hashCode" -> 0
                "equals" -> false
                "toString" -> type.simpleName
                else -> {
                    // hashCode, equals and toString are answered above without being recorded. Any
                    // other call is stored as its name plus its arguments: findSong with one path
                    // becomes findSong[PRESET:/SONG/A.MID], and a call without arguments becomes
                    // getNext[].
                    calls.add(method.name + (args?.toList() ?: emptyList<Any>()))
                    // A non-null answer from the test wins; otherwise Completable methods complete
                    // at once and anything else gets null.
                    answer(method.name) ?: if (method.returnType == Completable::class.java) Completable.complete() else null
                }
            }
        } as T

    /**
     * Must run before a handler is built, since the handler reads these settings and the injector
     * when it is constructed.
     */
    private fun inject(instrument: MidiControlSurface) {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        // Trampoline runs use case work on the subscribing thread, so calls are made one after
        // another in order.
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        // The adapter wraps the same root instance set just above, so handlers that reach either
        // one see a single chain.
        val bravaLor = ObservableBravaLorAdapter(ProcessDependencies.rootObservableBravaLor)
        // By default findSong answers an empty Optional, so no path has a preset song behind it
        // unless a test overrides the library.
        val library = part(SongLibrary::class.java) { if (it == "findSong") Single.just(Optional.empty<PresetMIDISong>()) else null }
        // Dispatch goes by return type, not member name; an interface type without its own case
        // gets a fresh recording proxy, and any other type gets null.
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, method, _ ->
            when (method.returnType) {
                MidiControlSurface::class.java -> instrument
                AppStore::class.java -> store
                BravaLor::class.java -> bravaLor
                SongLibrary::class.java -> library
                else -> if (method.returnType.isInterface) part(method.returnType as Class<Any>) else null
            }
        } as ServiceLocator
    }

    /**
     * Polls every 10 ms for up to 5 seconds and returns either way; a timeout is not reported
     * here, so the assertions after it are what fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Test
    fun aPathWithNoPresetSongBehindItTurnsShuffleOnUnlessItIsAPlaceholder() {
        val paths = PublishSubject.create<String>()
        inject(part(MidiControlSurface::class.java) { if (it == "observeSettingPair") paths else null })
        state.spec.voiceFlag = VoiceFlag.Yes

        // The instance is not kept; paths pushed after this line still reach it, so constructing
        // it is what subscribes to the reports.
        MidiSongSelector()
        // Neither path finds a song. Per the expected calls, NEW SONG leaves shuffle alone, while
        // UNKNOWN.MID leads to getNext, setShuffle(true), getPrevious and getCurrent.
        paths.onNext("PRESET:/SONG/NEW SONG")
        paths.onNext("PRESET:/SONG/UNKNOWN.MID")
        // The regex filter below drops every other recorded call, such as observeSettingPair
        // itself.
        waitFor { calls.count { it.startsWith("findSong") } == 2 && calls.any { it.startsWith("setShuffle") } }

        assertEquals(listOf("findSong[PRESET:/SONG/NEW SONG]", "findSong[PRESET:/SONG/UNKNOWN.MID]",
            "getNext[]", "setShuffle[true]", "getPrevious[]", "getCurrent[]"),
            calls.filter { it.matches(Regex("(findSong|getNext|setShuffle|getPrevious|getCurrent)\\[.*")) })
    }

    @Test
    fun aSongLoadFailingWithAPlainExceptionIsRecordedAndLaterPathsAreStillHandled() {
        val paths = PublishSubject.create<String>()
        inject(part(MidiControlSurface::class.java) { if (it == "observeSettingPair") paths else null })
        state.spec.voiceFlag = VoiceFlag.Yes
        // findSong returns this song for every path, so B.MID also resolves to it.
        val song = PresetMIDISong(PresetMidiSongId.parseOrThrow("PresetMIDI-1"), emptyMap(), "m", "n", "A.MID", "A.MID", RegionAvailability.Anywhere, false)

        // The named parameters replace injector parts. setTrack fails with an IOException, the
        // resource directory answers a file URI for every call, and exists reports false for every
        // path.
        MidiSongSelector(
            prepareForSongSelectSS = part(TrackControl::class.java) { if (it == "setTrack") Completable.error(IOException("read failed")) else null },
            resourceDirectoryURL = part(ResourceDirectory::class.java) { Uri.parse("file:///smf") },
            fileSystem = part(FileSystem::class.java) { if (it == "exists") false else null },
            onSelectMIDISongChangedSS = part(SongLibrary::class.java) {
                // isSelected always answers false, and any other SongLibrary call records and then
                // falls back to the default answer.
                when (it) { "findSong" -> Single.just(Optional.of(song)); "isSelected" -> false; else -> null }
            },
        )
        // Both paths are pushed at once; the second must still be handled after the first load
        // fails.
        paths.onNext("PRESET:/SONG/A.MID")
        paths.onNext("PRESET:/SONG/B.MID")
        // select is asked once for the load's steps and once for the recovery's, per path
        waitFor { calls.count { it.startsWith("select[") } == 4 }

        // One lookup per path shows that the failure did not end the subscription to the paths.
        assertEquals(2, calls.count { it.startsWith("findSong") })
        // The IOException is stored as CoreError.Unexpected, and toSet makes the check hold
        // whether it was stored once or once per path.
        assertEquals(setOf(CoreError.Unexpected), store.state().errors.toSet())
    }

    @Test
    fun theInstrumentPlayingDuringTheDemoTakesTheAppToTheSongScreen() {
        val controls = PublishSubject.create<TransportState2>()
        // Every other member of this instrument answers an observable that never emits, so only
        // the play control reaches the handler.
        inject(part(MidiControlSurface::class.java) { if (it == "onMIDISongPlayControl") controls else Observable.never<Any>() })
        // A synced instrument, preset MIDI play and the demo screen form the state that the play
        // report is handled in.
        state.connection.isSynced = true
        state.song.songMode = SessionMode.PresetMIDIPlay
        state.appMode.current = AppModePath.fromStepLists(listOf(listOf(AppMode.DemoMain)))

        // Built like MidiSongSelector above: it reads the injector and is kept alive only by its
        // subscriptions.
        SongPlaybackSync()
        controls.onNext(TransportState2.Play)
        waitFor { calls.any { it.startsWith("observeAdded") } }

        assertEquals(PlaybackState2.Playing, store.state().song.instMIDIPlayMode)
        // Exactly one observeAdded call, for SongMain, is what moves the app to the song screen.
        assertEquals(listOf("observeAdded[${AppMode.SongMain}]"), calls.filter { it.startsWith("observeAdded") })
    }
}
