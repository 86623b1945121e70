/*
 * Turns each app state from the store into the chord settings side list: a localized title,
 * scrollable tiles from createSongSettingItems, and a Done text button that requests song main
 * mode, with no right icon button. The mapped stream drops an emission whenever its state hashes
 * the same as the one before it.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.presenter.SongSettingMenuItems.createSongSettingItems
import app.autofire.StateHolder
import app.autofire.actionForMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function

class SongSettingChordPresenter(store: AppStore,
                                localize: TextFormatter
) : StateHolder {
    companion object {
        val tag: String = "SongSettingChordPresenter"
    }
    /**
     * The key compared between emissions is the Int hash code, so consecutive states count as
     * unchanged whenever their hashes are equal.
     */
    override val state = store.stream
        .map(ChordStateMapper(localize))
        .distinctUntilChanged(StateHashMapper.instance)

    private class ChordStateMapper(private val localize: TextFormatter) :
        Function<AppState, DetailSideListState> {
        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_Chord", appState),
                tiles = createSongSettingItems(appState, localize),
                scrollable = true,
                showAppBarRightTextButton = true,
                appBarRightTextButton = TextButtonState(
                    title = localize.formatCaption("LSKey_UI_Done", appState),
                    isEnabled = true,
                    pressAction = SPAction.actionForMode(AppMode.SongMain)
                ),
                showAppBarRightIconButton = false
            )
        }
    }

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    private class StateHashMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int {
            return it.hashCode()
        }

        companion object {
            val instance = StateHashMapper()
        }
    }
}
