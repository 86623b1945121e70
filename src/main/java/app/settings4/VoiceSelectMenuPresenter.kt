/*
 * Builds the side list state for the voice select menu from every AppState and drops repeats by
 * hash code. VoiceSelectMenuStateMapper combines a localized title, the list items from
 * voiceSelectItems and two buttons. One portrait flag fills both Boolean slots of
 * MasterSideListState and the second argument of both buttons. As a result, all four change
 * together when the screen rotates.
 */
package app.settings4

import app.action2.IconButtonState
import images.ImageKey
import app.action2.MasterSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

/**
 * View model of voice select menu.
 */
class VoiceSelectMenuPresenter constructor(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object {
        //****************************************************************************************************************************
        // Variables
        //****************************************************************************************************************************
        private var tag = "VoiceSelectMenuPresenter"

        val Tag: String
            get() = tag
    }

    //****************************************************************************************************************************
    // Public Event
    //****************************************************************************************************************************
    /**
     * Emit state.
     */
    override val state: Observable<MasterSideListState> = store.stream
        .map(VoiceSelectMenuStateMapper(localize))
        .distinctUntilChanged(VoiceSelectMenuHashMapper())

    //****************************************************************************************************************************
    // Private Classes
    //****************************************************************************************************************************
    /**
     * Map "AppState" to "MasterSideListState".
     */
    private class VoiceSelectMenuStateMapper constructor(dp: TextFormatter) : Function<AppState, MasterSideListState> {
        //****************************************************************************************************************************
        // Private Variables
        //****************************************************************************************************************************
        private val localize = dp

        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(appState: AppState): MasterSideListState {
            // True only for OrientationPortrait; landscape and any other orientation give false.
            val caption = appState.device.screenInfo.orientation == SPOrientation.OrientationPortrait
            val style = localize.code("LSKey_UI_VoiceSelect_Title", appState)
            // The list items come from voiceSelectItems, which is given the same state and
            // formatter as the rest of the mapper.
            val orientation = voiceSelectItems(appState, localize)

            val memory = SPAction
            // Done dispatches a mode change back to VoiceMain.
            val isSecure = memory.modeEvent(AppMode.VoiceMain)
            val show = TextButtonState(localize.code("LSKey_UI_Done", appState), caption, isSecure)
            val parser = SPAction
            // The search icon dispatches a mode change to VoiceSelectSearch.
            val state = parser.modeEvent(AppMode.VoiceSelectSearch)
            val info = IconButtonState(ImageKey.IconSearch, caption, state)

            // The argument order is title, items, the portrait flag twice, the search icon button,
            // then the Done text button. The icon button comes before the text button here, unlike
            // in VoiceSelectDetailPresenter.
            return MasterSideListState(style, orientation, caption, caption, info, show)
        }
    }

    /**
     * Detects changed state using hash code.
     */
    private class VoiceSelectMenuHashMapper : Function<MasterSideListState, Int> {
        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(it: MasterSideListState): Int = it.hashCode()
    }
}
