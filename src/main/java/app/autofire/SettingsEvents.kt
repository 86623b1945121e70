package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction

/*
 * The actions of the voice main screen (VoiceMainPresenter), in the forms it calls them on
 * SPAction's companion. VoiceActionBinder handles each by its type: the voice icons open the voice
 * select for their part, the on/off switches toggle the part (the value is the asked-for state, 1
 * for on), the keyboard's note change sets the split point and its double tap the default one.
 */
fun SPAction.Companion.helpTapEvent(): SPAction = SPAction(ActionType.ActionTypeShowHelp)
fun SPAction.Companion.mainVoiceEvent(): SPAction = SPAction(ActionType.OpenVoiceSelectMain)
fun SPAction.Companion.layerVoiceEvent(): SPAction = SPAction(ActionType.OpenVoiceSelectLayer)
fun SPAction.Companion.leftVoiceEvent(): SPAction = SPAction(ActionType.OpenVoiceSelectLeft)
fun SPAction.Companion.layerToggleEvent(on: Boolean): SPAction =
    SPAction(ActionType.SetLayerPartOnOff, ActionValue(ActionValue.Value.IntValueHolder(if (on) 1L else 0L)))
fun SPAction.Companion.leftToggleEvent(on: Boolean): SPAction =
    SPAction(ActionType.SetLeftPartOnOff, ActionValue(ActionValue.Value.IntValueHolder(if (on) 1L else 0L)))
fun SPAction.Companion.splitPointEvent(): ActionType = ActionType.SetSplitpoint
fun SPAction.Companion.saveSplitPointEvent(): SPAction = SPAction(ActionType.SetDefaultSplitpoint)

/*
 * The piano main screen's metronome and registration buttons (PianoMainPresenter): the same
 * actions as the tool view's metronome button and registration button (buildControlState).
 */
fun SPAction.Companion.metronomeAction(): SPAction = toggleMetronomeAction()
fun SPAction.Companion.registrationAction(): SPAction = changeModeAction(app.model3.AppMode.RegistrationMain)

/*
 * The each-key setting keyboard's tap (its double tap: the selected key's default value) and its
 * scroll (its long press) (EachKeySettingBuilder).
 */
fun SPAction.Companion.eachKeySettingKeyboardTapped(): SPAction = SPAction(ActionType.SetDefaultEachKeySettingKeyboard)
fun SPAction.Companion.eachKeySettingKeyboardScrolled(): SPAction = SPAction(ActionType.LongPressedEachKeySettingKeyboard)

/*
 * The touch curve screen's fixed velocity buttons held down and let go (PianoSettingTouchSections),
 * handled by KeyboardTouchSettingsStore.
 */
fun SPAction.Companion.startIncrementTouchCurve(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementFixVelocity)
fun SPAction.Companion.stopIncrementTouchCurve(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementFixVelocity)
fun SPAction.Companion.startDecrementTouchCurve(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementFixVelocity)
fun SPAction.Companion.stopDecrementTouchCurve(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementFixVelocity)

/*
 * The master EQ screen (UtilityMasterEqPresenter), handled by MasterEqController: the help
 * button's tap shows the help, the save/load button shows the save/load screen, and a tap on the
 * graph clears the frequency pickers.
 */
fun actionFor(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.ActionTypeShowHelp)
fun isEnabledFor(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.ActionTypeShowMasterEqSaveLoad)
fun graphTapAction(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.ClearMastereqSelectPicker)
