/*
 * Builds the voice select detail screen state from every AppState and suppresses repeats by hash
 * code. VoiceSelectDetailStateMapper hands the list work to VoiceSelectHelpers: the source title,
 * the category cover flow tiles, the selected category index and the voice tiles. It then adds the
 * Done and search buttons plus the orientation flags. The only state it holds is the formatter, so
 * each emission depends only on the incoming AppState.
 */
package app.settings4

import app.action2.CoverFlowAndListState
import app.action2.CoverFlowTileState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SelectDetailPresenterState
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
 * Only the formatter is captured, by the mapper; the store is used once to build the stream.
 */
class VoiceSelectDetailPresenter constructor(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object {
        //****************************************************************************************************************************
        // Variables
        //****************************************************************************************************************************
        private var tag = "VoiceSelectDetailPresenter"

        val Tag: String
            get() = tag
    }

    //****************************************************************************************************************************
    // Public Event
    //****************************************************************************************************************************
    /**
     * Emit state.
     */
    override val state: Observable<SelectDetailPresenterState> = store.stream
        .map(VoiceSelectDetailStateMapper(localize))
        .distinctUntilChanged(VoiceSelectDetailHashMapper())

    //****************************************************************************************************************************
    // Private Classes
    //****************************************************************************************************************************
    /**
     * Map "AppState" to "SelectDetailPresenterState".
     */
    private class VoiceSelectDetailStateMapper constructor(dp: TextFormatter) : Function<AppState, SelectDetailPresenterState> {
        //****************************************************************************************************************************
        // Private Variables
        //****************************************************************************************************************************
        private val localize = dp

        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(appState: AppState): SelectDetailPresenterState {
            val state = appState

            val sourceTitle = VoiceSelectHelpers.getSourceTitle(state, localize)
            // True for any orientation other than landscape, which makes it the opposite of the
            // orientation flag computed further down.
            val fullScreen = state.device.screenInfo.orientation != SPOrientation.OrientationLandscape

            // The category cover flow is filled only when there are at least two subcategories.
            // With zero or one, an empty tile list is passed, while the selected index and the
            // voice list are still computed.
            val paging = appState.voice.subCategories.size >= 2

            val voiceEvent = if (paging) {
                VoiceSelectHelpers.buildSelectItems(appState)
            } else {
                emptyList<CoverFlowTileState>()
            }

            // This index comes from getSelectedIndex, which returns 0 when neither the chosen
            // subcategory nor the current voice's subcategory is found.
            val voiceEvent2 = VoiceSelectHelpers.getSelectedIndex(appState)
            val voiceSelect = VoiceSelectHelpers.buildDetailItems(appState)
            // The id of the chosen subcategory, or an empty string when none is chosen.
            val voiceVisibility = appState.voice.subCategory?.id ?: ""
            val selectState = CoverFlowAndListState(voiceEvent, voiceEvent2, voiceSelect, voiceVisibility)

            val orientation = appState.device.screenInfo.orientation == SPOrientation.OrientationLandscape
            val toggleVar = localize.code("LSKey_UI_Done", appState)
            val toggleEventApp = SPAction
            // Done switches the app back to VoiceMain, and the search icon switches it to
            // VoiceSelectSearch. Both buttons are always enabled.
            val info = TextButtonState(toggleVar, true, toggleEventApp.modeEvent(AppMode.VoiceMain))
            val auto = IconButtonState(ImageKey.IconSearch, true, toggleEventApp.modeEvent(AppMode.VoiceSelectSearch))
            // vararg repeats the landscape flag, and hidden is fixed at true for every emission.
            val vararg = orientation
            val hidden = true
            val fullView = fullScreen

            // The argument order is positional. The text button comes before the landscape flag
            // and the icon button, which differs from the order used by VoiceSelectMenuPresenter.
            return SelectDetailPresenterState(sourceTitle, selectState, info, vararg, auto, hidden, fullView)
        }
    }

    /**
     * Detects changed state using hash code.
     */
    private class VoiceSelectDetailHashMapper : Function<SelectDetailPresenterState, Int> {
        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(it: SelectDetailPresenterState): Int = it.hashCode()
    }
}
