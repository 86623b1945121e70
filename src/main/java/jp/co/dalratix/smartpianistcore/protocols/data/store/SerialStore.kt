package jp.co.dalratix.smartpianistcore.protocols.data.store

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock
import kotlin.concurrent.thread

/**
 * Store for serial states
 * [update] operations happen serially. One [update] operation will suspend until the previous
 * [update] operation finishes.
 */
class SerialStore<StateType>(bank: StateBank<StateType>, initialState: StateType) : StoreType<StateType> {
    private val lock = NSLock()
    /**
     * The bank is reached only through its save function. The store never reads state back from
     * it.
     */
    private val saver: (StateType) -> Unit = bank::save
    private var currentState: StateType = initialState
    private val currentSubject = BehaviorSubject.createDefault<StateType>(initialState)

    override fun observe(): Observable<StateType> = currentSubject.hide()

    /**
     * Nothing runs until the Completable is subscribed. Each subscription starts its own thread
     * and applies updateFunction again.
     */
    override fun update(updateFunction: (StateType) -> StateType): Completable {
        return Completable.create { observer ->
            // Each update runs on its own thread; the lock keeps updates one at a time.
            thread(start = false) {
                lock.lock.lock()
                val error: Throwable? = try {
                    val oldState = currentState
                    val newState = updateFunction(oldState)
                    // The bank receives the new state before it becomes current or is emitted to
                    // observers.
                    saver(newState)
                    currentState = newState
                    currentSubject.onNext(newState!!)
                    null
                } catch (e: Throwable) {
                    e
                } finally {
                    lock.lock.unlock()
                }
                // Completion is signalled after the lock is released, so a waiting update may
                // already be running.
                if (error != null) observer.onError(error) else observer.onComplete()
            }.start()
        }
    }

    /**
     * The subject is created with initialState, so it always holds a value here.
     */
    override val current: StateType
        get() = currentSubject.value!!
}
