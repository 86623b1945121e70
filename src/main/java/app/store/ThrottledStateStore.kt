package app.store

import app.state.AppState
import io.reactivex.internal.schedulers.RxThreadFactory
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * State store holding the current [AppState] and publishing it through a subject.
 * [throttledStates] emits at most once per [throttleSeconds] (100 ms by default).
 */
@Suppress("MagicNumber")
internal class ThrottledStateStore(
    initialState: AppState,
    private val throttleSeconds: Double = 0.1,
    var throttleScheduler: Scheduler =
        io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(RxThreadFactory("AppStateStore.throttleScheduler")),
) : AppStore {
    /**
     * Never reassigned; update mutates this object in place, so state() always returns the initial
     * instance.
     */
    private var currentState: AppState = initialState

    private val stateSubject: io.reactivex.subjects.BehaviorSubject<AppState> =
        io.reactivex.subjects.BehaviorSubject.createDefault(initialState)

    override fun state(): AppState = currentState

    override fun update(updateFunction: (AppState) -> Unit) {
        // The lambda mutates the current state in place; the same reference
        // is then pushed to subscribers so they see the mutation.
        updateFunction(state())
        stateSubject.onNext(state())
    }

    override fun states(): Observable<AppState> = stateSubject

    override fun throttledStates(): Observable<AppState> =
        stateSubject.throttleLatest(
            getThrottleMillis(),
            TimeUnit.MILLISECONDS,
            throttleScheduler,
            true,
        )

    /**
     * 0.1 s gives 100 ms; fractions are truncated, so 0.0005 s gives 0.
     */
    fun getThrottleMillis(): Long = (throttleSeconds * 1000).toLong()
}
