/*
 * Exposes the side-list state by mapping each value of the store's stream through
 * StateMapper.stateOf, with a mutable tag.
 */
package app.migration2

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.store.AppStore
import io.reactivex.Observable

/**
 * 開発者向けPresenter
 */
class DeveloperPresenter(private val store: AppStore) : StateHolder {

    companion object {
        var TAG = "DeveloperPresenter"
    }

    override val state: Observable<DetailSideListState> = store.stream.map { StateMapper.stateOf(it) }
}
