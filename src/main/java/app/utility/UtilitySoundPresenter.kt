/*
 * Presents the sound-system menu as a detail side list, rebuilt from each app state the store
 * emits. SoundStateMapper supplies the LSKey_UI_SoundSystem title and takes all tiles from
 * SoundMenuItems.buildAllItems. SoundHashMapper's key lets a repeated state through only once.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilitySoundPresenter(
    store: AppStore,
    localize: TextFormatter
): StateHolder {

    // Emits only when the state's hash code changes
    override val state: Observable<DetailSideListState> = store.stream
        .map(SoundStateMapper(localize))
        .distinctUntilChanged(SoundHashMapper)

    class SoundStateMapper(
        private val localize: TextFormatter
    ): Function<AppState, DetailSideListState> {
        // The whole tile list is rebuilt on every store emission, even when the hash check later
        // discards the result.
        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_SoundSystem", appState),
                tiles = SoundMenuItems.buildAllItems(appState, localize),
                true,
                false,
            )
        }
    }

    object SoundHashMapper: Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int {
            return t.hashCode()
        }
    }

    companion object {
        val presenterName: String = "UtilitySoundPresenter"
    }

}
