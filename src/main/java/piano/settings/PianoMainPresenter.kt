/*
 * Builds the piano main screen's view state from each AppState on the store stream. The state
 * mapper assembles a MessageV5 holding the app bar, four pages from ResultBuilder, the voice,
 * metronome, registration and lid actions, the recording menu and three help texts. The hash
 * mapper then passes a new value on only when its hashCode differs from the previous one. Flags
 * read from the current piano and the voice value decide which optional actions are present.
 */
package piano.settings

import app.action2.IconButtonState
import images.ImageKey
import app.action2.MainAppBarState
import app.action2.MessageV5
import app.action2.SPAction
import app.action2.ActionType
import app.action2.ToolViewState
import app.autofire.StateHolder
import app.autofire.buildControlState
import app.autofire.lidCloseAction
import app.autofire.lidOpenAction
import app.autofire.metronomeAction
import app.autofire.navigateAction
import app.autofire.registrationAction
import app.autofire.voiceNextAction
import app.autofire.voicePreviousAction
import app.dialog.TextFormatter
import app.layout.Piano
import app.model2.ReverbValue
import app.model3.AppMode
import app.model3.SPOrientation
import app.settings7.ToggleSettingJ2
import app.state.AppState
import app.store.AppStore
import app.util.ListUtils
import io.reactivex.functions.Function
import io.reactivex.Observable

class PianoMainPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    // Maps each app state to the view state and skips states with an unchanged hash.
    override val state: Observable<MessageV5> = store.stream
        .map(PianoMainStateMapper(localize))
        .distinctUntilChanged(PianoMainHashMapper)

    class PianoMainStateMapper(private val localize: TextFormatter) :
        Function<AppState, MessageV5> {
        override fun apply(state: AppState): MessageV5 {
            return mapToViewModel(state)
        }

        private fun mapToViewModel(state: AppState): MessageV5 {
            // With no current piano the lid counts as closed, and both lid actions below become
            // null.
            val tf = state.piano.currentPiano
            val lidOpen = if (tf != null) tf.isLidPosition else false
            // Voice navigation is on whenever the voice value differs from
            // ReverbValue.defaultValue. The same flag also decides whether the page number is
            // shown.
            val vo = state.voice.value != ReverbValue.defaultValue
            val landscape = state.device.screen.orientation == SPOrientation.OrientationLandscape
            // Without a current piano, a default one is looked up instead.
            val index = ListUtils.indexOf(
                state.piano.pianos,
                state.piano.currentPiano ?: Piano.create()
            )
            // A null index from ListUtils.indexOf falls back to 0, so a piano missing from the
            // list points the offset page at the first entry. For example, a found index of 3
            // becomes 3L.
            val pianoIndex: Long = index?.let { it.toLong() } ?: 0
            // Only createOffsetPage gets the computed piano index; the other three pages are built
            // from the state alone. The help button and help message carry the on and off icons
            // with no action of their own, while helpAction sends ActionTypeShowHelp.
            return MessageV5(
                appBar = MainAppBarState(
                    caption = localize.formatCaption("LSKey_UI_Piano", state),
                    showLeftButtons = true,
                    showHelpMode = false,
                    leftButton = IconButtonState(
                        icon = ImageKey.IconPianoroomMainSetting,
                        enabled = true,
                        action = SPAction.navigateAction(AppMode.PianoSettingMenu)
                    ),
                    helpButton = IconButtonState(
                        icon = ImageKey.IconHelpOn,
                        enabled = true
                    ),
                    helpMessage = IconButtonState(
                        icon = ImageKey.IconHelpOff,
                        enabled = true
                    ),
                    helpAction = SPAction(ActionType.ActionTypeShowHelp)
                ),
                grandPiano = ResultBuilder.createTokenPage(state, localize, landscape),
                grandBoard = ResultBuilder.createOffsetPage(
                    state,
                    localize,
                    pianoIndex,
                    landscape
                ),
                extGrandPiano = ResultBuilder.pageFromList(state, localize),
                extGrandBoard = ResultBuilder.createPage(state),
                previousVoiceAction = if (vo) SPAction.voicePreviousAction() else null,
                nextVoiceAction = if (vo) SPAction.voiceNextAction() else null,
                metronomeAction = SPAction.metronomeAction(),
                registrationTapAction = SPAction.registrationAction(),
                lidOpenAction = if (lidOpen) SPAction.lidOpenAction() else null,
                lidCloseAction = if (lidOpen) SPAction.lidCloseAction() else null,
                recordingMenu = ToolViewState.buildControlState(
                    state,
                    localize
                ),
                descriptions = listOf(
                    localize.formatCaption("LSKey_Msg_Piano_Main_Help_LidOpenClose", state),
                    localize.formatCaption("LSKey_Msg_Piano_Main_Help_PianoVoiceName", state),
                    localize.formatCaption("LSKey_Msg_Piano_Main_Help_ReverbTypeName", state)
                ),
                showPageNumber = vo,
                scrollEnabled = state.spec.toggleSettingJ2 == ToggleSettingJ2.Yes,
            )
        }

    }

    object PianoMainHashMapper : Function<MessageV5, Int> {

        override fun apply(state: MessageV5): Int {
            return state.hashCode()
        }

    }

    companion object PianoMainCompanion {
        /**
         * A mutable name string that neither the stream nor the mappers read.
         */
        var presenterName = "PianoMainPresenter"
    }
}
