package app.migration2

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.store.AppStore
import io.reactivex.Observable

/**
 * Gives StateHolder a stream of side-list states, mapped by StateMapper from each AppStore
 * emission.
 */
class StoreStateProvider(
    private val store: AppStore
) : StateHolder {
    override val state: Observable<DetailSideListState>
        get() = store.stream
            .map { StateMapper.stateOf(it) }
            .distinctUntilChanged { t -> t.hashCode() }

    companion object
}
