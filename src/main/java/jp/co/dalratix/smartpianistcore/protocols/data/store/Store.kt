package jp.co.dalratix.smartpianistcore.protocols.data.store

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Wraps another StoreType and forwards every call to it, exposing only StoreType members.
 */
class Store<StateType>(store: StoreType<StateType>) : StoreType<StateType> {
    /**
     * These references are bound at construction, so calls always reach the store given then.
     */
    private val observeSource: () -> Observable<StateType> = store::observe
    private val currentSource: () -> StateType = store::current
    private val updateSource: ((StateType) -> StateType) -> Completable = store::update

    override fun observe(): Observable<StateType> = observeSource()

    override fun update(updateFunction: (StateType) -> StateType): Completable = updateSource(updateFunction)

    override val current: StateType
        get() = currentSource()
}
