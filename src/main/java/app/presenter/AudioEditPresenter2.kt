/*
 * Maps every AppState from the store's stream to the audio edit screen's state. That state holds
 * localized captions, a done button that switches to AppMode.SongMain, the track, ratio and level
 * items from TrackLevelItems, a trim button and an explanation tile. Repeated results are dropped
 * before they reach subscribers.
 */
package app.presenter

import app.action2.AudioEditState
import app.action2.ExplanationTileState
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.autofire.trimEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore
import app.usecase3.SongProvider

/**
 * The store, the formatter and the song provider are used only inside the mapping lambda, so
 * captions and items are rebuilt for each emitted state.
 */
class AudioEditPresenter2(store: AppStore, localize: TextFormatter, songPlayModeAvailability: SongProvider) : StateHolder {

    companion object {
        var TAG = "AudioEditPresenter"
    }

    /**
     * distinctUntilChanged compares hash codes of consecutive AudioEditState values, so a new
     * state goes out only when its hash differs from the previous one's.
     */
    override val state = store.stream
            .map { state ->
                AudioEditState(
                        localize.formatCaption("LSKey_UI_SongEdit", state),
                        TextButtonState(
                            localize.formatCaption("LSKey_UI_Done", state),
                            true,
                            SPAction.modeEvent(AppMode.SongMain)),
                        localize.formatCaption("LSKey_UI_Playback", state),
                                TrackLevelItems.createTrackItem(state, songPlayModeAvailability),
                                TrackLevelItems.createRatioItem(state),
                        localize.formatCaption("LSKey_UI_Volume", state),
                                    TrackLevelItems.createLevelItem(state),
                        FramedTextButtonState(
                            localize.formatCaption("LSKey_UI_Trim", state),
                            true,
                            SPAction.trimEvent()),
                        ExplanationTileState(localize.formatCaption(
                                "LSKey_Msg_AudioEdit_Explanation", state))
                )
            }.distinctUntilChanged { it -> it.hashCode() }
}
