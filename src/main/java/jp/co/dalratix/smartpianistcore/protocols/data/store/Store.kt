/*
 * Wraps another StoreType by capturing its observe, current and update as bound references and
 * forwarding those three calls. The many extra members are aliases that reach the same three
 * calls.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.store

import io.reactivex.Completable
import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.android.InOutWrapper

class Store<StateType>(store: StoreType<StateType>) : StoreType<StateType> {
    private val observeSource: () -> Observable<StateType> = store::observe
    /**
     * This is a bound property reference, so each read calls the wrapped store's getter and sees
     * its latest state.
     */
    private val currentSource: () -> StateType = store::current
    private val updateSource: ((StateType) -> StateType) -> Completable = store::update

    override fun observe(): Observable<StateType> = observeSource()

    override fun update(updateFunction: (StateType) -> StateType): Completable = updateSource(updateFunction)

    override val current: StateType
        get() = currentSource()

    /** The state now. */
    val currentState: StateType get() = currentSource()

    // The other names that callers read, watch and update the store under.
    val state: StateType get() = currentState
    val value: StateType get() = currentState
    val content: StateType get() = currentState
    val appState: StateType get() = currentState
    fun currentState(): StateType = currentState
    fun current(): StateType = currentState
    fun get(): StateType = currentState
    val observable: Observable<StateType> get() = observe()
    /**
     * Returns observe()'s stream, not a subject. With SerialStore that stream is hidden, so
     * callers cannot emit through it.
     */
    val publishSubject: Observable<StateType> get() = observe()
    fun observable(): Observable<StateType> = observe()
    fun asObservable(): Observable<StateType> = observe()
    fun stateObservable(): Observable<StateType> = observe()
    fun flowableState(): Observable<StateType> = observe()
    fun lockObservable(): Observable<StateType> = observe()
    /**
     * With SerialStore underneath, nothing runs until the returned Completable is subscribed.
     */
    fun dispatch(updateFunction: (StateType) -> StateType): Completable = update(updateFunction)
    fun reduce(updateFunction: (StateType) -> StateType): Completable = update(updateFunction)
    /**
     * Runs through update2, so the block edits an InOutWrapper seeded with the current state.
     */
    fun dispatchInOut(block: InOutWrapper<StateType>.() -> Unit): Completable = update2(block)
}
