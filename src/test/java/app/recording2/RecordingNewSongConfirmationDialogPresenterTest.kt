/*
 * Checks that pressing the OK button of the new song recording confirmation dialog starts a new
 * recording. The OK button is the last button of the dialog presenter's first state. Its press
 * action goes into RecordActionPresenter's action stream, which is wired to a real
 * EntryRecordingUseCase. Every other collaborator is a reflection proxy that logs each call's
 * method name and arguments into one shared list. The test polls that list until the RecordMain
 * mode is observed, then asserts which observe calls happened and in what order.
 */
package app.recording2

import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.dialog.TextFormatter
import app.di.FileNameValidator
import app.error.ResultTransformer
import app.model3.AppMode
import app.recording.ChannelPartFilter
import app.recording.EntryRecordingUseCase
import app.recording.FileNameResolver
import app.recording.ActiveTrackCollector
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new song recording confirmation's OK enters the new recording: the dialog closes and the recording screen opens. */
@RunWith(RobolectricTestRunner::class)
class RecordingNewSongConfirmationDialogPresenterTest {
    /**
     * Each method returns its key or format unchanged, so the dialog's texts and buttons are built
     * from raw keys.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }
    /**
     * The polling loop reads this list while proxy callbacks append to it. A copy-on-write list
     * lets reads and appends overlap without a ConcurrentModificationException.
     */
    private val calls = CopyOnWriteArrayList<String>()

    /**
     * Builds a java.lang.reflect.Proxy for interface T, so T must be an interface. Each call is
     * logged as its name plus its argument list, for example "observeAdded[RecordMain]".
     */
    private inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += m.name + (args?.toList() ?: emptyList<Any?>())
            when {
                // Answers are keyed by method name alone, so every overload of a named method gets
                // the same value.
                m.name in answers -> answers[m.name]
                // Completable-returning methods finish at once so the caller's chain goes on;
                // unanswered methods with other return types get null.
                m.returnType == Completable::class.java -> Completable.complete()
                else -> null
            }
        } as T

    @Test
    fun okEntersTheNewRecording() {
        // These are process-wide settings and stay in place for later tests. ResultTransformer {
        // it } passes results through unchanged, and trampoline runs use-case work on the thread
        // that subscribes.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        // The throttle scheduler is a TestScheduler that this test never advances, so nothing
        // scheduled on it runs on its own.
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // One fake API is shared by ChannelPartFilter and the use case. Both part map methods
        // answer with an empty map.
        val api = fake<app.initial.MusicComponentApi>(mapOf("getPartMap2" to emptyMap<Any, Any>(), "getPartMap" to emptyMap<Any, Any>()))
        // The FileNameResolver's fake answers both defaultName and format with "Rec1".
        val entry = EntryRecordingUseCase(
            store, fake(), fake(), fake(), fake(), fake(), FileNameValidator(), fake(),
            FileNameResolver(fake(mapOf("defaultName" to "Rec1", "format" to "Rec1"))), ChannelPartFilter(api), ActiveTrackCollector(), api
        )
        val actions = RecordActionPresenter(fake(), entry, fake(), fake())

        // blockingFirst takes only the first emitted dialog state.
        val ok = RecordingNewSongConfirmationDialogPresenter(store, captions).state.blockingFirst().buttons.last()
        // Feeds the OK press into the presenter's action stream as if it had been tapped.
        actions.currentState().onNext(ok.pressAction!!)

        // Polls every 10 ms and stops as soon as RecordMain has been observed, or after five
        // seconds. If time runs out, the assertion below fails and shows the calls that were seen.
        val until = System.currentTimeMillis() + 5000
        while ("observeAdded[${AppMode.RecordMain}]" !in calls && System.currentTimeMillis() < until) Thread.sleep(10)
        // Only calls starting with "observe" are compared. Exactly observeAll with no arguments,
        // then observeAdded with RecordMain, must appear, in that order.
        assertEquals(listOf("observeAll[]", "observeAdded[${AppMode.RecordMain}]"), calls.filter { it.startsWith("observe") })
    }
}
