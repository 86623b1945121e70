/*
 * Maps each AppState from the store stream to the list-screen state for editing a MIDI song. The
 * screen has a localized title, tiles from MidiEditMenuItems and a Done button that switches to
 * the SongSettingMenu mode. distinctUntilChanged keyed by hashCode drops any state whose hash
 * equals the previous emission's hash.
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

class SongSettingMidiEditPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    private class StateMapper(private val localize: TextFormatter):
        io.reactivex.functions.Function<AppState, DetailSideListState> {
        /**
         * Runs for every store emission, so tiles and captions always reflect the latest AppState
         * even when only their hash is compared afterwards.
         */
        override fun apply(appState: AppState): DetailSideListState =
            DetailSideListState(
                title                 = localize.formatCaption("LSKey_UI_SongEdit", appState),
                tiles                 = MidiEditMenuItems.createMidiEditItems(appState, localize),
                scrollable            = true,
                showAppBarRightTextButton = true,
                appBarRightTextButton = TextButtonState(
                    title             = localize.formatCaption("LSKey_UI_Done", appState),
                    isEnabled           = true,
                    pressAction            = changeAppMode(SPAction.decoder, AppMode.SongSettingMenu)
                ),
                showAppBarRightIconButton = false
            )
    }

    private object HashCodeMapper:
        io.reactivex.functions.Function<DetailSideListState, Int> {
        /**
         * Only hash codes are compared, so distinct states with equal hashes are treated as
         * duplicates and suppressed.
         */
        override fun apply(it: DetailSideListState): Int =
            it.hashCode()
    }

    override val state: io.reactivex.Observable<DetailSideListState> = store.stream.map(StateMapper(localize)).distinctUntilChanged(HashCodeMapper)

    companion object {
        var presenterName = "SongSettingMIDIEditPresenter"
    }
}
