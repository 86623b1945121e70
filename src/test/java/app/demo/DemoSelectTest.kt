/*
 * Sets the process-wide ProcessDependencies, builds a store with two demos and wires
 * SelectDemoUCImpl to a media stub. The stub records which demo is selected at the moment prepare
 * runs. The test then pushes the second tile's tap into DemoSelectActions and waits on a latch for
 * the use case's thread to finish.
 */
package app.demo

import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.demo2.PrepareDemoMediaFilesSS
import app.demo2.SelectDemoUCImpl
import app.demo4.DemoItem
import app.error.ResultTransformer
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A tap on a demo of the demo list selects that demo, and its media are prepared once it is the
 * current one.
 */
class DemoSelectTest {
    @Test
    fun aDemoTileSelectsItsDemoBeforeItsMediaArePrepared() {
        // These are shared static settings; they stay set for later tests in the same process.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        // Trampoline runs use-case work on the calling thread.
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.state().demo.demoList = mutableListOf(DemoItem("d1", "First", ""), DemoItem("d2", "Second", ""))
        val prepared = mutableListOf<String?>()
        // Counted down once by prepare, which lets the test thread wait for the use case's thread.
        val done = CountDownLatch(1)
        val media = object : PrepareDemoMediaFilesSS {
            override fun prepareOnSelect(): Completable = Completable.complete()
            override fun prepare(): Completable = Completable.fromAction {
                // Reads the selection at prepare time, so recording "d2" proves the selection
                // happened before the media were prepared.
                prepared += store.state().demo.selectedDemo?.id
                done.countDown()
            }
        }
        val actions = DemoSelectActions(SelectDemoUCImpl(store, media)).currentState()

        // Tile 1 is the demo with id "d2".
        actions.onNext(demoItems(store.state())[1].tapAction!!)
        // The serial queue runs the use case on its own thread.
        done.await(5, TimeUnit.SECONDS)

        // If the latch wait times out without prepare running, prepared stays empty and this
        // assertion fails.
        assertEquals(listOf<String?>("d2"), prepared)
    }
}
