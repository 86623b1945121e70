/*
 * Sends song SPActions through FeatureContainer's action host and checks the calls recorded by
 * reflective fakes or the resulting store state. setUp starts the application, routes
 * ProcessDependencies to trampoline and seeds a state with a BLE MIDI in/out pair, PresetMIDIPlay
 * mode, tagFlag Yes, the SongSelectMenu path and two PDF categories. It then installs an injector
 * that answers with the store, a BravaLor adapter, a PDF repository without songs and recording
 * fakes for every other service. send builds a fresh container for each action and idles the main
 * looper until its condition holds.
 */
package app.autofire

import android.os.Looper
import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.action2.SliderValue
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
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.model3.AppMode
import app.model3.AppModePath
import app.permission.BralaNoRepository
import app.settings7.TagFlag
import app.song.PresetBralaNoCategory
import app.song.SessionMode
import app.song.SongPart
import app.state.AppState
import app.state.Language
import app.state.fromStepLists
import app.store.AppStore
import app.store.ThrottledStateStore
import com.dalratix.sp_front.SmartPianistApplication
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The song select's, song tempo's and song part switches' taps reach their use cases through
 * FeatureContainer's action handlers (every other service the handlers take records its calls).
 */
@RunWith(RobolectricTestRunner::class)
class SongActionHandlersTest {
    /**
     * A CopyOnWriteArrayList lets send's done() checks iterate the list while calls are still
     * being appended.
     */
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * Index 1 is "PDFCategory002", the category the last test expects after its tap.
     */
    private val categories = listOf(PresetBralaNoCategory("PDFCategory001", emptyMap(), "a"), PresetBralaNoCategory("PDFCategory002", emptyMap(), "b"))
    private lateinit var store: ThrottledStateStore
    /**
     * Unsafe.allocateInstance builds objects without running any constructor, leaving their fields
     * at default values.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as sun.misc.Unsafe }

    private fun fake(type: Class<*>, name: String): Any? = when {
        // Scheduler is an abstract class, so it is matched here before the abstract-type branch
        // below.
        type == Scheduler::class.java -> Schedulers.trampoline()
        type == android.net.Uri::class.java -> android.net.Uri.parse("file:///stand-in")
        type == String::class.java -> ""
        type == Completable::class.java -> Completable.complete()
        type == Observable::class.java -> Observable.never<Any>()
        type == Single::class.java -> Single.never<Any>()
        type == io.reactivex.Maybe::class.java -> io.reactivex.Maybe.empty<Any>()
        // Interfaces become proxies that answer hashCode, equals and toString themselves and
        // record other calls as the dotted path plus arguments. For example,
        // "instrument.setSongPartOnOff[false, Right]" records a call on the proxy produced by the
        // ServiceLocator method "instrument".
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            when (m.name) {
                "hashCode" -> 0
                "equals" -> false
                "toString" -> name
                else -> fake(m.returnType, "$name.${m.name}").also { calls += "$name.${m.name}" + (args?.toList() ?: emptyList<Any?>()) }
            }
        }
        // Primitives, enums and abstract classes get null; every remaining class is allocated
        // without a constructor.
        type.isPrimitive || type.isEnum || Modifier.isAbstract(type.modifiers) -> null
        else -> unsafe.allocateInstance(type)
    }

    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }

    /**
     * A new container is built per call. Polling stops when done() holds or after 5 s, and a
     * timeout then shows up in the following assertion's list of recorded calls.
     */
    private fun send(action: SPAction, done: () -> Boolean) {
        FeatureContainer(store, captions) { injector }.holder.currentState().onNext(action)
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
    }

    @Before
    fun setUp() {
        SmartPianistApplication.start(RuntimeEnvironment.getApplication())
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val state = AppState()
        state.connection.currentMIDIInOut = ConnectionMaterial.create(
            "piano", Transport.Ble, MIDIInID("in", Transport.Ble), MIDIOutID("out", Transport.Ble), MIDIDevice("dev", Transport.Ble, emptyList())
        )
        state.song.songMode = SessionMode.PresetMIDIPlay
        state.spec.tagFlag = TagFlag.Yes
        // The path has one step list holding only SongSelectMenu.
        state.appMode.current = AppModePath.fromStepLists(listOf(listOf(AppMode.SongSelectMenu)))
        state.song.bralaNoCategories = categories.toMutableList()
        store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        // This reads rootObservableBravaLor, so it has to come after that assignment above.
        val bravaLor = ObservableBravaLorAdapter(ProcessDependencies.rootObservableBravaLor)
        val pdfSongs = fake(BralaNoRepository::class.java, "presetPDFRepo") as BralaNoRepository
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, m, _ ->
            when (m.returnType) {
                AppStore::class.java -> store
                BravaLor::class.java -> bravaLor
                // Delegation forwards every call to the recording fake except songs(), which
                // answers an empty list.
                BralaNoRepository::class.java -> object : BralaNoRepository by pdfSongs {
                    override fun songs() = Single.just(emptyList<app.song.PresetBralaNo>())
                }
                else -> fake(m.returnType, m.name)
            }
        } as ServiceLocator
    }

    @Test
    fun aSongPartSwitchTurnsThePartOffOnTheInstrument() {
        // The part goes as SongPart.Right.ordinal in an int holder; the expected call turns Right
        // off.
        send(SPAction(ActionType.ToggleSongPartOnOff, ActionValue(ActionValue.Value.IntValueHolder(SongPart.Right.ordinal.toLong())))) {
            calls.any { it.startsWith("instrument.setSongPartOnOff") }
        }
        assertTrue(calls.toString(), "instrument.setSongPartOnOff[false, Right]" in calls)
    }

    @Test
    fun theRelativeTempoSliderSetsTheInstrumentsRelativeTempo() {
        val slider = SliderValue(0.5f, SliderChangeEvent.DragCompleted)
        send(SPAction(ActionType.SetMidiSongRelativeTempo, ActionValue(ActionValue.Value.SliderValueHolder(slider)))) {
            calls.any { it.startsWith("instrument.setRelativeTempo") }
        }
        // A 0.5 slider with DragCompleted is expected to reach the instrument as relative tempo
        // 1.125 with flags false and true.
        assertTrue(calls.toString(), "instrument.setRelativeTempo[1.125, false, true]" in calls)
    }

    @Test
    fun aTappedSongIsSelectedAndAPdfCategoryTapSelectsTheCategory() {
        send(SPAction(ActionType.SelectSong, ActionValue(ActionValue.Value.StringValueHolder("PresetMIDI-a")))) {
            calls.any { it.startsWith("changeSongModeUC.selectTrack") }
        }
        // This selects category index 1 and waits until the store records a selected category.
        send(SPAction(ActionType.SetSongPdfCategory, ActionValue(ActionValue.Value.IntValueHolder(1L)))) {
            store.state().song.selectedBralaNoCategory != null
        }
        // Exactly one selectTrack call is expected, so the category tap selects no track.
        assertEquals(1, calls.count { it.startsWith("changeSongModeUC.selectTrack") })
        assertEquals(categories[1], store.state().song.selectedBralaNoCategory)
    }
}
