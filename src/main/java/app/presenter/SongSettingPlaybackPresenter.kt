/*
 * Builds the playback settings side list from each store emission: a localized title, a Done
 * button and the tiles from getPlaybackItems. A result is emitted only when its hashCode differs
 * from the previous one.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore
import app.presenter.PlaybackGuideItemsKt.getPlaybackItems

class SongSettingPlaybackPresenter(store: AppStore, localize: TextFormatter) :
    StateHolder {

    override val state =
        store.stream
            .map {
                val title = localize.formatCaption("LSKey_UI_Playback", it)
                // Done is always enabled, and pressing it sends a mode event back to
                // AppMode.SongMain.
                val done =
                    TextButtonState(
                        title = localize.formatCaption("LSKey_UI_Done", it),
                        isEnabled = true,
                        pressAction = SPAction.modeEvent(AppMode.SongMain)
                    )

                val tiles = getPlaybackItems(it, localize)
                // These layout flags are fixed: the list scrolls, and the app bar shows the text
                // button but no icon button.
                DetailSideListState(
                    title = title,
                    tiles = tiles,
                    scrollable = true,
                    showAppBarRightTextButton = true,
                    appBarRightTextButton = done,
                    showAppBarRightIconButton = false
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }

    public companion object {
        private var TAG = "SongSettingPlaybackPresenter"
        fun getTag(): String {
            return TAG
        }
    }
}
