/*
 * Checks that changing the app mode runs the leave work for the old mode and the entry work for
 * the new one, sends a screen event and puts the new mode at the end of the path. Each
 * collaborator records what it receives in a list that the assertions read.
 */
package app.navigation

import app.backup.AnalyticsSender
import app.di.ServiceConfig
import app.logging.Logger
import app.model3.AppMode
import app.state.AppState
import app.state.flattenSteps
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangeAppModeUseCaseTest {
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    /**
     * Modes whose enable work ran.
     */
    private val entered = mutableListOf<AppMode>()
    /**
     * Modes whose status work ran, which the test reads as the modes that were left.
     */
    private val left = mutableListOf<AppMode>()
    /**
     * Screen names sent to analytics.
     */
    private val screens = mutableListOf<String>()

    private val useCase = ChangeAppModeUseCase(
        ServiceConfig(),
        store,
        object : EnableStateObservables {
            override fun observeEnabled(detailMode: AppMode) = Completable.fromAction { entered += detailMode }
            override fun observeDisabled(detailMode: AppMode) = Completable.complete()
        },
        object : StatusObservable {
            override fun observeStatus(listMode: AppMode) = Completable.fromAction { left += listMode }
        },
        DestinationResolver(ScreenActionList()),
        Logger.getLogger(),
        object : AnalyticsSender {
            override fun sendEvent(name: String) = Completable.complete()
            override fun sendEventWithLongLabel(name: String, label: Long) = Completable.complete()
            override fun sendEventWithLabel(name: String, label: String) = Completable.complete()
            override fun sendScreen(screenName: String) = Completable.fromAction { screens += screenName }
            override fun setOptOut(optOut: Boolean) = Completable.complete()
        },
    )

    @Test
    fun changingModeRunsTheExitAndEntryWorkAndStoresThePath() {
        // test() subscribes and runs the change; assertComplete fails on an error or if the change
        // hasn't finished.
        useCase.change(AppMode.SongMain).test().assertComplete()

        assertEquals(AppMode.SongMain, store.state.appMode.path.flattenSteps().last())
        assertTrue(AppMode.SongMain in entered)
        // Splash is the mode left when changing from a fresh AppState.
        assertTrue(AppMode.Splash in left)
        assertTrue(screens.isNotEmpty())

        // Back from the first step has nowhere to go and leaves the path as it is
        useCase.observeRemoved(store.state.appMode.path.flattenSteps().first()).test().assertComplete()
        // Removing the first step completes without error, and the last step stays SongMain.
        assertEquals(AppMode.SongMain, store.state.appMode.path.flattenSteps().last())
    }
}
