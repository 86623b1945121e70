/*
 * Publishes the state of the right-hand side list on the song playback settings screen.
 * StateMapper maps each AppState into a titled, scrollable list of channel items with a Done
 * button, and repeats with the same hash are dropped.
 */
package app.presenter

import app.state.AppState
import app.store.AppStore
import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.model3.AppMode
import app.autofire.StateHolder
import app.autofire.changeAppMode as booleanFlagEventV
import app.dialog.TextFormatter
import io.reactivex.Observable

class SongSettingPlaybackRightPartPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state = store.stream
        .map(StateMapper(localize)::toState)
        .distinctUntilChanged(HashCodeMapper::toHashCode)


    // ################################################################################
    /**
     * Constants.
     */
    // --------------------------------------------------------------------------------
    companion object {
        val TAG = "SongSettingPlaybackRightPartPresenter"
    }


    object HashCodeMapper {

        fun toHashCode(detailSideListState: DetailSideListState): Int {
            return detailSideListState.hashCode()
        }
    }


    class StateMapper( private val localize: TextFormatter ) {
        fun toState(appState: AppState): DetailSideListState {
            val s = localize.formatTitle("LSKey_UI_Song_Setting_Playback_MidiRightPart", appState)
            // The items come from ChannelChoiceItems.createChannelItems and are passed to the list
            // unchanged.
            val list = ChannelChoiceItems.createChannelItems( appState, localize )

            // The button is always enabled; its pressAction is built from SPAction.decoder and
            // AppMode.SongMain through the aliased booleanFlagEventV import.
            val doneButton = TextButtonState(
                title = localize.formatTitle("LSKey_UI_Done", appState),
                isEnabled = true,
                pressAction = booleanFlagEventV( SPAction.decoder, AppMode.SongMain )
            )

            // Scrolling and the right text button are always on and the right icon button is
            // always off; only the title, tiles and button title change with appState.
            return DetailSideListState(
                title = s,
                tiles = list,
                scrollable = true,
                showAppBarRightTextButton = true,
                appBarRightTextButton = doneButton ,
                showAppBarRightIconButton = false
            )

        }
    }
}
