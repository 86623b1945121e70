/*
 * Turns each AppState from the store stream into the list-screen state for choosing the MIDI
 * left-part channel. The screen has a localized title, option tiles from OptionMenuItems and a
 * Done button that returns to the SongSettingScore mode. The mapped states pass through
 * distinctUntilChanged keyed by hashCode, so a state is emitted only when its hash differs from
 * the one emitted just before it.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.TextButtonState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.changeAppMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore
import app.state.AppState

class ScoreLeftPartChannelSettingPresenter(
    store: AppStore,
    localize: TextFormatter
): StateHolder {
    private class StateMapper(private val localize: TextFormatter):
        io.reactivex.functions.Function<AppState, DetailSideListState> {
        /**
         * This runs again on every store emission, which rebuilds the tiles and captions from the
         * current AppState.
         */
        override fun apply(appState: AppState): DetailSideListState =
            DetailSideListState(
                title = localize.formatCaption("LSKey_UI_Song_Setting_Playback_MidiLeftPart", appState),
                tiles = OptionMenuItems.createOptionItems(appState, localize),
                scrollable = true,
                showAppBarRightTextButton = true,
                appBarRightTextButton = TextButtonState(
                    title = localize.formatCaption("LSKey_UI_Done", appState),
                    isEnabled = true,
                    pressAction = SPAction.changeAppMode(AppMode.SongSettingScore)
                ),
                showAppBarRightIconButton = false
            )
    }

    private object HashCodeMapper: io.reactivex.functions.Function<DetailSideListState, Int> {
        /**
         * Comparison uses hash codes only, so two different states whose hash codes happen to be
         * equal count as unchanged and the second is not emitted.
         */
        override fun apply(it: DetailSideListState): Int = it.hashCode()
    }

    override val state: io.reactivex.Observable<DetailSideListState> =
        store.stream.map(StateMapper(localize)).distinctUntilChanged(HashCodeMapper)

    companion object {
        var presenterName = "SongSettingScoreScoreLeftPartChannelPresenter"
    }
}
