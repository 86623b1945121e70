/*
 * Sets the store's AUX pedal assign to three controllers with Soft chosen, then reads the side
 * list the AUX presenter emits. The tiles' actions are then fed into a separate
 * PedalAssignPresenter whose two use cases are fakes that record into a blocking queue, so the
 * actions run off the test thread and the queue hands back their results in order.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.model2.EnumValue
import app.settings7.ControlChange2
import app.state.AppState
import app.state.Language
import app.state.TextAlignment
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.usecase2.ChangePedalAssignAndShowInformationUC
import app.usecase2.ChangePedalAssignUC
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The AUX pedal's assign list marks the controller the pedal is assigned to; a tile's tap assigns
 * its controller to that pedal and its information button assigns it and shows the information.
 */
class PedalAssignListTest {
    /**
     * Titles, headers and footers pass through unchanged; a caption loses only the LSKey_ prefix,
     * so a key LSKey_X comes out as X.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun aTileAssignsItsControllerToThePedal() {
        // Process-wide settings are set before any presenter is built: identity error output, use
        // cases run on the calling thread, and a fresh root chain.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val controllers = listOf(ControlChange2.Sustain, ControlChange2.Soft, ControlChange2.Glide)
        store.dispatchUpdate {
            // Of the two values passed after the list, Soft is the one the assertions find
            // selected.
            it.part.putPedalAssign(TextAlignment.Aux, EnumValue.create(controllers, ControlChange2.Soft, ControlChange2.Sustain))
        }.blockingAwait()
        val lists = mutableListOf<DetailSideListState>()
        // The test needs an emission during subscribe, since lists.last() throws on an empty list;
        // the cast fails if another state type is emitted.
        UtilityPedalAssignListAUXPresenter(store, captions, TextAlignment.Aux).state
            .subscribe { lists += it as DetailSideListState }

        // Only tiles that have a valueSelect part count, in list order: Sustain, Soft, Glide.
        val tiles = lists.last().tiles.mapNotNull { it.valueSelect }
        assertEquals("UI_AuxPedal", lists.last().title)
        assertEquals(listOf("UI_Sustain", "UI_Soft", "UI_Glide"), tiles.map { it.title })
        assertEquals("UI_Soft", tiles.single { it.isSelected }.title)

        val calls = LinkedBlockingQueue<String>()
        // The third argument is a stub returning a completed Completable, and the test does not
        // check it.
        val actions = PedalAssignPresenter(
            object : ChangePedalAssignUC {
                override fun seekWith(assign: ControlChange2, alignment: TextAlignment) =
                    Completable.fromAction { calls += "assign $assign $alignment" }
            },
            object : ChangePedalAssignAndShowInformationUC {
                override fun seekTo(assign: ControlChange2, alignment: TextAlignment) =
                    Completable.fromAction { calls += "information $assign $alignment" }
            },
            { Completable.complete() }
        ).currentState()
        // Glide's tap and Sustain's information button; each action carries its tile's own
        // controller along with the Aux alignment.
        actions.onNext(tiles[2].tileTapAction!!)
        actions.onNext(tiles[0].trailingInfoAction!!)

        // Each poll waits up to 5 seconds and returns null on timeout, which fails the comparison;
        // the expected order shows the two actions run one after another.
        assertEquals("assign Glide Aux", calls.poll(5, TimeUnit.SECONDS))
        assertEquals("information Sustain Aux", calls.poll(5, TimeUnit.SECONDS))
    }
}
