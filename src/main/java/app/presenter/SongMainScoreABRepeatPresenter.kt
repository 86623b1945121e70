/*
 * Publishes the A–B repeat range computed from every store update, emitting again only when its
 * hash code differs from the previous range.
 */
package app.presenter

import app.autofire.StateHolder
import app.store.AppStore

class SongMainScoreABRepeatPresenter constructor(
    store: AppStore,
    abRepeatMaker: ScorePositionCalculator
) : StateHolder {

    companion object {
        private var tag = "SongMainScoreABRepeatPresenter"
        fun getTag() = tag
    }

    // ABリピートの状態を生成
    override val state = store.stream
        .map { abRepeatMaker.getRepeatRange(it) }
        .distinctUntilChanged { it.hashCode() }
}
