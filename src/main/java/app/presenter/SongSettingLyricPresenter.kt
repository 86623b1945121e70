/*
 * Builds the lyric side-list screen state from each AppState. The state holds a localized title,
 * items from SongSettingItems, and a Done button whose action switches the app mode to SongMain. A
 * state is emitted only when its hash code differs from the previous one.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.changeAppMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class SongSettingLyricPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<DetailSideListState> = store
        .stream
        .map(LyricStateMapper(localize))
        .distinctUntilChanged(LyricHashMapper)

    class LyricStateMapper(private val localize: TextFormatter) : Function<AppState, DetailSideListState> {

        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                localize.formatCaption("LSKey_UI_Lyric", appState),
                SongSettingItems.songSettingItems(appState, localize),
                true,
                true,
                TextButtonState(
                    localize.formatCaption("LSKey_UI_Done", appState),
                    true,
                    SPAction.changeAppMode(AppMode.SongMain)
                ),
                false
            )
        }
    }

    object LyricHashMapper : Function<DetailSideListState, Int> {

        override fun apply(state: DetailSideListState): Int = state.hashCode()
    }

    companion object {
        var presenterName = "SongSettingLyricPresenter"
    }
}
