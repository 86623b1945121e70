/*
 * Maps each app state from the store to the score quantize side list: a localized title,
 * scrollable note value tiles from createNoteValueItems, and a Done text button that requests song
 * main mode. Successive lists are compared by hash code, and repeats are dropped before they reach
 * the subscriber.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.presenter.NoteValueMenuItems.createNoteValueItems
import app.autofire.StateHolder
import app.autofire.actionForMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function

class SongSettingScoreQuantizePresenter(store: AppStore,
                                        localize: TextFormatter
) : StateHolder {
    companion object {
        val tag: String = "SongSettingScoreScoreQuantizePresenter"
    }
    override val state = store.stream
        .map(ScoreQuantizeStateMapper(localize))
        .distinctUntilChanged(ScoreQuantizeHashMapper.instance)

    /**
     * Rebuilds the whole list on every state, using the formatter captured at construction for
     * both captions and for the tiles.
     */
    private class ScoreQuantizeStateMapper(private val localize: TextFormatter) :
        Function<AppState, DetailSideListState> {
        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_Song_Setting_Score_Quantize", appState),
                tiles = createNoteValueItems(appState, localize),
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
     * A key selector that holds no state; the shared instance is what distinctUntilChanged
     * receives.
     */
    private class ScoreQuantizeHashMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int {
            return it.hashCode()
        }

        companion object {
            val instance = ScoreQuantizeHashMapper()
        }
    }
}
