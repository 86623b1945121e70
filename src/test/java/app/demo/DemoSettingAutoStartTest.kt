/*
 * Checks the demo auto start settings in two halves. First, DemoSettingAutoStartPresenter builds
 * one tile per SleepTimer value from a store set to Min10. Then a tile's tap action, pushed into
 * DemoAutoStartController, reaches DemoAutoStartUseCase.change with that tile's timer.
 */
package app.demo

import app.action2.DetailSideListState
import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.demo2.DemoAutoStartTrigger
import app.demo2.DemoAutoStartUseCase
import app.demo4.SleepTimer
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The demo's auto start list checks the current timer, and a tap sets the timer it shows. */
class DemoSettingAutoStartTest {
    /**
     * Titles pass through unchanged and captions lose the "LSKey_" prefix, so a tile title reads
     * as its bare key.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    /**
     * Undoes the main-thread scheduler handlers the test installs, so later tests don't get a
     * TestScheduler that never runs.
     */
    @After
    fun tearDown() = RxAndroidPlugins.reset()

    @Test
    fun aTimerTileSetsItsTimer() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // Stored before the presenter subscribes, so the first list already checks Min10.
        store.dispatchUpdate { it.demo.autoStart.value = SleepTimer.Min10 }.blockingAwait()
        val lists = mutableListOf<DetailSideListState>()
        DemoSettingAutoStartPresenter(store, captions).state.subscribe { lists += it }
        // Tiles are indexed by SleepTimer ordinal below, which relies on them being in enum order;
        // each tile must have a valueSelect, or the !! throws.
        val tiles = lists.last().tiles.map { it.valueSelect!! }
        assertEquals(SleepTimer.values().size, tiles.size)
        assertTrue(tiles[SleepTimer.Min10.ordinal].isSelected)
        assertFalse(tiles[SleepTimer.Min5.ordinal].isSelected)
        // The Min15 tile's title is its caption key with the prefix removed.
        assertEquals("UI_AutoPowerOff_15min", tiles[SleepTimer.Min15.ordinal].title)

        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        // Any work sent to the main thread lands on TestSchedulers that are never advanced; the
        // assertion below does not depend on it.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { TestScheduler() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { TestScheduler() }
        val changed = mutableListOf<SleepTimer>()
        // The timer is recorded when change is called, because also runs at once, so the check
        // does not depend on the returned Completable being subscribed.
        val change = object : DemoAutoStartUseCase {
            // The controller hands the timer over when it asks for the step (the step runs on the serial queue).
            override fun change(value: SleepTimer): Completable = Completable.complete().also { changed += value }
        }
        val trigger = object : DemoAutoStartTrigger {
            override fun update(): Completable = Completable.complete()
        }
        DemoAutoStartController(change, trigger).currentState().onNext(tiles[SleepTimer.Min15.ordinal].tileTapAction!!)
        // Exactly one change, carrying the tapped tile's timer.
        assertEquals(listOf(SleepTimer.Min15), changed)
    }
}
