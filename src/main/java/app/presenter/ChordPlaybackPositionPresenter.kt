/*
 * Maps each fast-stream store state to a measure position through measurePosition, and emits it
 * only when its hashCode differs from the previous emission.
 */
package app.presenter

import app.autofire.StateHolder
import app.store.AppStore
import app.presenter.MeasurePositionFactory.measurePosition

class ChordPlaybackPositionPresenter constructor(
    store: AppStore
) : StateHolder {

    override val state = store.fastStream.map { state ->
        measurePosition(state)
    }
        .distinctUntilChanged { item -> item.hashCode() }

    companion object {
        private var TAG = "SongMainChordPlaybackPositionPresenter"

        val tag: String get() = TAG
    }
}
