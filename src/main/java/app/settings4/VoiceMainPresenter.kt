/*
 * Turns every AppState from the store into a VoiceMainState for the voice main screen and drops
 * repeats. The state observable runs the store stream through VoiceMainStateMapper, then through
 * distinctUntilChanged keyed by VoiceMainHashMapper. The mapper reads the main, layer and left
 * keyboard parts, the split keyboard settings, the screen orientation and the localized texts. Its
 * only field is the formatter, so each result depends only on the AppState it is given.
 * Subscribers get a new VoiceMainState only when its hash code differs from the previous
 * emission's.
 */
package app.settings4

import app.action2.IconButtonState
import images.ImageKey
import app.action2.MainAppBarState
import app.action2.SPAction
import app.action2.SplitKeyboardState
import app.action2.SplitKeyboardStyle
import app.action2.SplitKeyboardType
import app.action2.ToolViewState
import app.action2.VoiceMainState
import app.autofire.StateHolder
import app.autofire.helpTapEvent
import app.autofire.layerToggleEvent
import app.autofire.layerVoiceEvent
import app.autofire.leftToggleEvent
import app.autofire.leftVoiceEvent
import app.autofire.mainVoiceEvent
import app.autofire.modeEvent
import app.autofire.newControlState
import app.autofire.saveSplitPointEvent
import app.autofire.splitPointEvent
import app.dialog.TextFormatter
import app.mapping.MusicalScaleLookup
import app.mapping.mapIcon
import app.model3.AppMode
import app.model3.SPOrientation
import app.model3.eqLevelOf
import app.settings7.KeyCountMode
import app.settings7.MidiNote
import app.settings7.ObservationMode
import app.settings7.SustainMode
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

/**
 * The store and formatter are used only to build the state pipeline below; neither is kept as a
 * property of the presenter.
 */
class VoiceMainPresenter constructor(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object {
        //****************************************************************************************************************************
        // Variables
        //****************************************************************************************************************************
        private var tag = "VoiceMainPresenter"

        /**
         * Exposes the private tag string read-only to callers outside the companion.
         */
        val Tag: String
            get() = tag
    }

    //****************************************************************************************************************************
    // Public Event
    //****************************************************************************************************************************
    /**
     * Emit state.
     */
    override val state: Observable<VoiceMainState> = store.stream
        .map(VoiceMainStateMapper(localize))
        .distinctUntilChanged(VoiceMainHashMapper())

    //****************************************************************************************************************************
    // Private Classes
    //****************************************************************************************************************************
    /**
     * Map "AppState" to "VoiceMainState".
     */
    private class VoiceMainStateMapper constructor(dp: TextFormatter) : Function<AppState, VoiceMainState> {
        //****************************************************************************************************************************
        // Private Variables
        //****************************************************************************************************************************
        private val localize = dp

        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(state: AppState): VoiceMainState {
            // Seven localized help texts, handed to VoiceMainState as explanations in this order:
            // the left, main and layer titles, then the left, main and layer names, then the split
            // point text.
            val information = listOf<String>(
                localize.code("LSKey_Msg_Voice_Main_Help_LeftVoiceTitle", state),
                localize.code("LSKey_Msg_Voice_Main_Help_MainVoiceTitle", state),
                localize.code("LSKey_Msg_Voice_Main_Help_LayerVoiceTitle", state),
                localize.code("LSKey_Msg_Voice_Main_Help_LeftVoiceName", state),
                localize.code("LSKey_Msg_Voice_Main_Help_MainVoiceName", state),
                localize.code("LSKey_Msg_Voice_Main_Help_LayerVoiceName", state),
                localize.code("LSKey_Msg_Voice_Main_Help_SplitPoint", state)
            )

            // The tool menu state is built from the same AppState and formatter as the rest of the
            // screen.
            val menu = ToolViewState.newControlState(state, localize)
            // True only for OrientationLandscape; portrait and any other orientation give false.
            val orientation = state.device.screenInfo.orientation == SPOrientation.OrientationLandscape

            val appState = state

            val mainTitle = localize.code("LSKey_UI_Voice", appState)
            val decode = SPAction
            // The app bar shows back and hides app settings. Its voice settings button dispatches
            // a mode event that switches to VoiceSettingMenu, and the help buttons share a single
            // helpTap event.
            val app = MainAppBarState(
                mainTitle,
                appBack = true,
                appSettings = false,
                voiceSettings = IconButtonState(ImageKey.IconVoiceMainSetting, true, decode.modeEvent(AppMode.VoiceSettingMenu)),
                helpOff = IconButtonState(ImageKey.IconHelpOn, true),
                helpOn = IconButtonState(ImageKey.IconHelpOff, true),
                helpTap = decode.helpTapEvent()
            )

            val context = appState

            val mainTitle2 = localize.code("LSKey_UI_Main", appState)
            // The main part may have no voice. In that case the subtitle falls back to an empty
            // string and the icon falls back to IconVoiceEmpty.
            val voiceInfo = context.part.find(KeyboardPart.KeyboardMain)
            val mainSubtitle = voiceInfo?.getTitle(context.utility.settings.value) ?: ""
            val voiceOrNull = context.part.find(KeyboardPart.KeyboardMain)
            val icon = voiceOrNull?.mapIcon(small = false) ?: ImageKey.IconVoiceEmpty

            val voiceMain = decode.mainVoiceEvent()
            // True only when the observation mode is Yes; it is passed to VoiceMainState directly
            // after the two toggle flags.
            val mainDialog = context.spec.observationMode == ObservationMode.Yes
            val layerOnOff2 = context.part.find(KeyboardPart.KeyboardLayer)
            // Reflects the layer part's current on state as a plain Boolean.
            val layerToggle = if (context.part.status(KeyboardPart.KeyboardLayer).isOn()) true else false
            val itsTitle = localize.code("LSKey_UI_Layer", context)
            val itsSubtitle = layerOnOff2?.getTitle(context.utility.settings.value) ?: ""
            // The toggle event carries the negated status, so a tap asks for the opposite state.
            // If the layer is on, the event carries false.
            val itsOnOff = decode.layerToggleEvent(!context.part.status(KeyboardPart.KeyboardLayer).isOn())
            val smallVoice = context.part.find(KeyboardPart.KeyboardLayer)
            // The layer part uses the small icon, with IconVoiceEmpty when it has no voice. The
            // left part at the matching step below uses IconLeftVoiceEmpty instead.
            val small = smallVoice?.mapIcon(small = true) ?: ImageKey.IconVoiceEmpty

            val voiceLayer = decode.layerVoiceEvent()
            // True only when the sustain mode is Yes; it fills the slot right after mainDialog.
            val layerToggle2 = context.spec.sustainMode == SustainMode.Yes
            val layerOnOff = context.part.find(KeyboardPart.KeyboardLeft)
            val leftToggle = if (context.part.status(KeyboardPart.KeyboardLeft).isOn()) true else false
            val itsTitle2 = localize.code("LSKey_UI_Left", context)
            val itsSubtitle2 = layerOnOff?.getTitle(context.utility.settings.value) ?: ""
            // Like the layer toggle, the left toggle event carries the inverse of the left part's
            // current status.
            val itsOnOff2 = decode.leftToggleEvent(!context.part.status(KeyboardPart.KeyboardLeft).isOn())
            val smallVoice1 = context.part.find(KeyboardPart.KeyboardLeft)
            val small2 = smallVoice1?.mapIcon(small = true) ?: ImageKey.IconLeftVoiceEmpty

            val voiceSplit = decode.leftVoiceEvent()
            val keyboardOption = context.voice.isSplitEnabled
            // Key73 selects SplitSeventyThree; every other key count mode falls through to
            // SplitEightyEight.
            val mainKeys = if (context.spec.keyCountMode == KeyCountMode.Key73) {
                SplitKeyboardType.SplitSeventyThree
            } else {
                SplitKeyboardType.SplitEightyEight
            }

            val parent = context

            // The note holder's value must be a MidiNote. Any other type makes the cast throw
            // ClassCastException, and an exception thrown in map ends the RxJava stream with an
            // error.
            val note = (parent.voice.noteHolder.value as MidiNote).value
            // The second SplitKeyboardState argument comes from the eq level derived from the
            // screen's eqValue.
            val keysEnabled = (eqLevelOf(parent.device.screenInfo.eqValue)).level
            // black follows the left part's on state and white follows the layer part's. These are
            // the same two statuses that drive leftToggle and layerToggle.
            val black = parent.part.status(KeyboardPart.KeyboardLeft).isOn()
            val white = parent.part.status(KeyboardPart.KeyboardLayer).isOn()
            // The note and noteName come from the same MidiNote value, so the displayed name
            // always matches the split point note. Both split point actions are dispatched through
            // SPAction.
            val keys = SplitKeyboardState(
                mainKeys,
                keysEnabled,
                note = note,
                black = black,
                white = white,
                style = SplitKeyboardStyle.Standard,
                splitPointAction = decode.splitPointEvent(),
                saveSplitPointAction = decode.saveSplitPointEvent(),
                noteName = MusicalScaleLookup.textForValue((state.voice.noteHolder.value as MidiNote).value)
            )

            // Most arguments are positional, and many share the type Boolean, String or image key.
            // Swapping two of them still compiles, so this order has to match VoiceMainState's
            // parameter order.
            val content = VoiceMainState(
                app,
                menu,
                keys,
                orientation,
                mainTitle2,
                itsTitle,
                itsTitle2,
                mainSubtitle,
                itsSubtitle,
                itsSubtitle2,
                layerToggle,
                leftToggle,
                mainDialog,
                layerToggle2,
                icon,
                small,
                small2,
                itsOnOff,
                itsOnOff2,
                voiceMain,
                voiceLayer,
                voiceSplit,
                keyboardOption,
                explanations = information
            )

            return content
        }
    }

    /**
     * Detects changed state using hash code.
     */
    private class VoiceMainHashMapper : Function<VoiceMainState, Int> {
        //****************************************************************************************************************************
        // Public Methods
        //****************************************************************************************************************************
        override fun apply(it: VoiceMainState): Int = it.hashCode()
    }
}
