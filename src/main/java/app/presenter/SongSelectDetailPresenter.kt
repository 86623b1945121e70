/*
 * Maps every store state to the song select detail screen. That state holds a title, the
 * cover-flow and list contents, a done button, a search button, a navigation panel flag, an
 * optional toolbar and the player bar. Private helpers forward to AppState extension functions and
 * to the player bar's companion. The selected group and the edit mode decide the done action, the
 * toolbar and the panel. Consecutive states with equal hash codes are dropped.
 */
package app.presenter

import images.ImageKey
import app.action2.IconButtonState
import app.action2.SPAction
import app.action2.SelectDetailPresenterState
import app.action2.SongSelectPlayerBarState
import app.action2.TextButtonState
import app.action2.CoverFlowAndListState
import app.autofire.StateHolder
import app.autofire.editDoneEvent
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.song.PlaybackState
import app.store.AppStore
import app.usecase3.SongProvider

class SongSelectDetailPresenter(store: AppStore, localize: TextFormatter,
        songPlayModeAvailability: SongProvider) : StateHolder {

    companion object {
        var TAG = "SongSelectDetailPresenter"
    }

    /**
     * For PlaybackState.DoneState, the toolbar is built and the navi panel is hidden. For any
     * other group, the toolbar is null and the panel shows unless the orientation is landscape. So
     * a non-Done group in landscape gets neither.
     */
    override val state = store.stream
            .map { state ->

                val contents = state.song.selectedGroup.let { pb ->
                    SelectDetailPresenterState(
                            getTitle(state, localize),
                        CoverFlowAndListState(
                            getTrackItems(state),
                            getCurrentIndex(state),
                            getRowItems(state),
                            getCurrentName(state)),
                            TextButtonState(
                                localize.formatCaption("LSKey_UI_Done", state),
                                true,
                                if (isEditable(state)) {
                                    // In user song mode, the done button ends editing instead of
                                    // leaving the screen.
                                    SPAction.editDoneEvent()
                                } else {
                                    // Outside edit mode, done returns to the song main mode.
                                    SPAction.modeEvent(AppMode.SongMain)
                                }),
                            searchButton = IconButtonState(
                                ImageKey.IconSearch, true,
                                SPAction.modeEvent(AppMode.SongSelectSearch)),
                            isSearchActive = false,
                            showsNaviPanel = pb != PlaybackState.DoneState &&
                                    state.device.deviceState.orientation !=
                                            SPOrientation.OrientationLandscape,
                            toolbar = if (pb == PlaybackState.DoneState) getToolbarState(state, localize)
                            else null,
                            playerBar = createPlayerBarState(SongSelectPlayerBarState, state,
                                songPlayModeAvailability))
                }
                // The value of the let block becomes the emitted state.
                contents
            }.distinctUntilChanged { it -> it.hashCode() }
}

// The parts of the state, built by PlayerViewStateKt under its names: the title, the top
// row (categories) with its selected index, the song rows, the selected category's id, whether the
// user songs are being edited, the user songs' toolbar; the player bar is the song setting's
// (SongSettingStateFactory). The "playback" tested above is the song group shown,
// SongState.selectedGroup (PlaybackState), the user songs' group being PlaybackState.DoneState.
private fun getTitle(state: app.state.AppState, localize: TextFormatter): String = state.findTitle(localize)
/**
 * Rows for the top row of categories.
 */
private fun getTrackItems(state: app.state.AppState) = state.buildTrackItems()
/**
 * The selected category's index, as a Long.
 */
private fun getCurrentIndex(state: app.state.AppState): Long = state.findCurrentIndex()
private fun getRowItems(state: app.state.AppState) = state.buildRowItems()
private fun getCurrentName(state: app.state.AppState): String = state.findCurrentName()
/**
 * Edit mode is the same as user song mode.
 */
private fun isEditable(state: app.state.AppState): Boolean = state.isUserSongMode()
private fun getToolbarState(state: app.state.AppState, localize: TextFormatter) = state.buildToolbarState(localize)
/**
 * The companion object itself is passed in, so buildSettingsState is called on it as the receiver.
 */
private fun createPlayerBarState(bar: SongSelectPlayerBarState.Companion, state: app.state.AppState, availability: SongProvider) =
    bar.buildSettingsState(state, availability)
