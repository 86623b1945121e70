/*
 * Builds DemoPlayAutoStartJudgeSS with stubs that record the demo selection and trigger updates, a
 * network that is always reachable, and a proxy repository. It runs judge twice on one store,
 * first idle and then with a song mode change under way, and compares the calls made.
 */
package app.demo2

import app.demo4.DemoItem
import app.model2.Progress
import app.player.RemoteSourceFactory
import app.settings7.BeepFlag
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The demo auto start plays the first demo of the list once nothing else plays or is under way and
 * the network is reachable; while a song load is under way it only re-arms its trigger.
 */
class DemoPlayAutoStartJudgeTest {
    /**
     * Shared by both judge runs, so the final list shows what each run did, in order.
     */
    private val calls = mutableListOf<String>()

    /**
     * A new judge is built for each run; the store is the only thing the runs share.
     */
    private fun judge(store: AppStore) = DemoPlayAutoStartJudgeSS(
        store = store,
        selectDemoUC = object : SelectDemoUC {
            override fun select(index: Long): Completable = Completable.fromAction { calls += "select $index" }
            override fun selectIfNeeded(index: Long): Completable = Completable.complete()
        },
        demoAutoStartTriggerUC = { object : DemoAutoStartTrigger { override fun update() = Completable.fromAction { calls += "update" } } },
        updateDemoListSS = object : DemoListUpdater { override fun update(instrumentType: app.model3.InstrumentType) = Completable.complete() },
        updateDemoListQueue = object : UpdateDemoListQueue { override fun relay(process: Completable) = process },
        networkReachability = object : jp.co.dalratix.smartpianistcore.protocols.NetworkReachability {
            override fun isReachable(): Single<Boolean> = Single.just(true)
        },
        demoRepo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteSourceFactory::class.java)) { _, _, _ -> null } as RemoteSourceFactory,
    )

    @Test
    fun anIdleInstrumentPlaysTheFirstDemoAndABusyOneWaitsAgain() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // Both progress values are NONE, so nothing counts as under way in the first run.
        store.state().spec.beepFlag = BeepFlag.Yes
        store.state().song.songModeChangeProgress = Progress.NONE
        store.state().registration.registLoadProgress = Progress.NONE
        store.state().demo.demoList = mutableListOf(DemoItem("d1", "First", ""), DemoItem("d2", "Second", ""))

        // Idle run: the demo at index 0 is selected, and the trigger is not updated.
        judge(store).judge().blockingAwait()
        // A song mode change is now under way, so the second run only re-arms its trigger.
        store.state().song.songModeChangeProgress = Progress.PROCESSING
        judge(store).judge().blockingAwait()

        // One call per run: the selection from the first run, then the update from the second.
        assertEquals(listOf("select 0", "update"), calls)
    }
}
