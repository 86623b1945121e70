/*
 * Turns each app state from the store into lyric display state via createLyricState, using the
 * frame builder and tatum index resolver; a state whose hash code equals the previous one's is not
 * re-emitted.
 */
package app.presenter

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class SongMainLyricPresenter(
    store: AppStore,
    localize: TextFormatter,
    drawDataStateMaker: KaraokeFrameBuilder,
    playbackPositionIndexMaker: TatumIndexResolver)
    : StateHolder {

    override val state =
            store
                    .stream
                    .map { createLyricState(it, localize, drawDataStateMaker, playbackPositionIndexMaker) }
                    .distinctUntilChanged { it.hashCode() }

    companion object {
        var TAG = "SongMainLyricPresenter"
    }
}
