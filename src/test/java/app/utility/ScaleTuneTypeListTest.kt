/*
 * Sets the store's scale tune type to MeanTone and picks the selected tile from the side list
 * ScaleTuneTypePresenter emits. It then sends that tile's tap and information actions to
 * ScaleTuneActions, whose two use cases are lambdas recording into a blocking queue. The queue
 * entries show which temperament each action carried.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.settings7.Temperament
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.usecase2.PrepareControl
import app.usecase2.ValidateControl
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The scale tune type list marks the temperament the instrument is set to, and a tile's tap and
 * its information button reach the use cases with the temperament the tile shows.
 */
class ScaleTuneTypeListTest {
    /**
     * Keys pass through unchanged, and captions drop only the LSKey_ prefix, so titles compare as
     * plain keys.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun aTileChoosesTheTemperamentItShows() {
        // These process-wide settings must be in place before the presenter and the actions are
        // built.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // blockingAwait makes the update land before the presenter first reads the store.
        store.dispatchUpdate { it.utility.scaleTuneType.setValue(Temperament.MeanTone) }.blockingAwait()
        val lists = mutableListOf<DetailSideListState>()
        ScaleTuneTypePresenter(store, captions).state.subscribe { lists += it }

        // single fails the test unless exactly one tile is selected.
        val selected = lists.last().tiles.mapNotNull { it.valueSelect }.single { it.isSelected }
        assertEquals("UI_ScaleTuneType_Mean_Tone", selected.title)

        // The serial queue runs each use case on a background thread.
        val calls = LinkedBlockingQueue<String>()
        // Each use case records the temperament it is handed, using the enum's name, while the
        // tile shows the caption key.
        val actions = ScaleTuneActions(
            ValidateControl { Completable.fromAction { calls += "choose $it" } },
            PrepareControl { Completable.fromAction { calls += "information $it" } }
        ).currentState()
        actions.onNext(selected.tileTapAction!!)
        actions.onNext(selected.trailingInfoAction!!)

        // poll waits up to 5 seconds and gives null on timeout, so a missing or reordered call
        // fails here.
        assertEquals("choose MeanTone", calls.poll(5, TimeUnit.SECONDS))
        assertEquals("information MeanTone", calls.poll(5, TimeUnit.SECONDS))
    }
}
