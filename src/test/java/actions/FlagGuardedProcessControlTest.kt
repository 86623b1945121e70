package actions

import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The record-mode change runs under its processing flag; a change that the subscriber cancels
 * while it runs must not leave the flag set.
 */
@RunWith(RobolectricTestRunner::class)
class FlagGuardedProcessControlTest {
    private val held = AppState()
    private val store = object : AppStore {
        override fun state(): AppState = held
        override fun update(updateFunction: Function1<in AppState, Unit>) { updateFunction(held) }
        override fun states(): Observable<AppState> = Observable.just(held)
        override fun throttledStates(): Observable<AppState> = Observable.just(held)
    }

    @Test
    fun aCancelledChangeLetsTheNextChangeRun() {
        val control = SongRecordModeFlagControl(FlagGuardedProcessControl(store))

        control.filterAction(Completable.never()).subscribe().dispose()

        control.filterAction(Completable.complete()).test().assertComplete()
    }
}
