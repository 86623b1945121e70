/*
 * Builds the information popup state for the voice currently assigned to the keyboard part being
 * edited. VoiceSelectInformationStateMapper picks that voice, then derives its title, an optional
 * icon and an explanation text from the voice, the FB toggle setting and the formatter. The
 * explanation uses voice info from the state when present and falls back to the voice's own
 * description key. The resulting stream passes a new popup state on only when its hash code
 * changes.
 */
package app.settings4

import app.action2.InformationPopupDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.mapping.mapIcon
import app.mapping.mapTypeName
import app.model3.SPOrientation
import app.settings7.ToggleSettingFB
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable
import kotlin.text.Regex

/**
 * View model of voice information popup.
 */
class VoiceSelectInformationPresenter constructor(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object {
        //****************************************************************************************************************************
        // Variables
        //****************************************************************************************************************************
        private var tag = "VoiceSelectInformationPresenter"

        val Tag: String
            get() = tag
    }

    //****************************************************************************************************************************
    // Public Event
    //****************************************************************************************************************************
    /**
     * Provide information dialog state.
     */
    override val state: Observable<InformationPopupDialogState> = store.stream
        .map(VoiceSelectInformationStateMapper(localize))
        .distinctUntilChanged(VoiceSelectInformationHashMapper())

    //****************************************************************************************************************************
    // Private Classes
    //****************************************************************************************************************************
    /**
     * Map "AppState" to "InformationPopupDialogState".
     */
    private class VoiceSelectInformationStateMapper constructor(dp: TextFormatter) : Function<AppState, InformationPopupDialogState> {
        //****************************************************************************************************************************
        // Private Variables
        //****************************************************************************************************************************
        private val localize = dp

        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(appState: AppState): InformationPopupDialogState {
            //----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
            // Prepare.
            //----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
            // Get state.
            val state = appState

            // Extract selected "Voice" data.
            val pattern = state.part
            // The edited part must have a voice; if it does not, the !! throws and the stream ends
            // with an error.
            val source = pattern.voiceFor(state.voice.keyboardPart)!!
            val voice = source

            //----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
            // Compose state elements.
            //----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
            // Screen mode.
            val definitions = state.device.screenInfo.orientation == SPOrientation.OrientationLandscape

            // Title.
            val allFfKind = voice.getTitle(state.utility.settings.value)

            // Voice icon.
            val fbSetting = state.spec.toggleSettingFB
            // The icon source follows the same FB rule as the detail tiles: Yes selects the
            // type-name icon and any other value selects the small voice icon.
            val fv = if (fbSetting == ToggleSettingFB.Yes) {
                mapTypeName(voice)
            } else {
                voice.mapIcon(small = true)
            }

            // Show icon.
            val matcher = state.spec.toggleSettingFB != ToggleSettingFB.Yes

            // Information text; sound-assist voices get the common note in front.
            val instrumentKind = if (state.voice.voiceInfo != null) {
                // Voice info already present in the state takes priority over the voice's
                // description key.
                state.voice.voiceInfo!!.getInfo(state.utility.settings.value)
            } else {
                // The voice's descriptKey is used as a localization key for the fallback text.
                val description = localize.code(voice.descriptKey, state)
                val descriptKey = voice.descriptKey
                // The pattern may match anywhere in the key. A key with VI_TEXT_ and, somewhere
                // later, _SA_ matches, while a key lacking _SA_ after the VI_TEXT_ part does not.
                if (Regex("VI_TEXT_.*_SA_.*").containsMatchIn(descriptKey)) {
                    // The common note comes first, then a blank line, then the voice's own
                    // description.
                    localize.code("VI_TEXT_SA_COMMON", state) + "\n\n" + description
                } else {
                    description
                }
            }

            // The first, positional argument is the landscape flag.
            return InformationPopupDialogState(
                definitions,
                title = allFfKind,
                explanation = instrumentKind,
                icon = if (matcher) fv else null
            )
        }
    }

    /**
     * Detects changed state using hash code.
     */
    private class VoiceSelectInformationHashMapper : Function<InformationPopupDialogState, Int> {
        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(it: InformationPopupDialogState): Int = it.hashCode()
    }
}
