package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.action2.SimpleMessageState
import app.model2.SimpleMessage
import app.model3.AppMode

/**
 * Actions the screens hand to the front end. A mode action carries the app mode to change to; a
 * message action carries the message to show.
 */
fun SPAction.Companion.changeAppMode(mode: AppMode): SPAction =
    SPAction(ActionType.ChangeAppMode, ActionValue(ActionValue.Value.AppModeHolder(mode)))

fun changeAppMode(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.modeEvent(mode: AppMode): SPAction = changeAppMode(mode)

fun <T : AppMode> modeEvent(decoder: SPAction.Decoder, mode: T): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.appModeEvent(mode: AppMode): SPAction = changeAppMode(mode)

fun appModeEvent(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.appModeAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.modeAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.navigateAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.navigateTo(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.setAppMode(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.actionFor(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.actionForMode(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.backToMode(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.transitionEvent(mode: AppMode): SPAction = changeAppMode(mode)

fun transitionAction(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun openScreen(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun changeMode(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun changeModeAction(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.changeModeAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Decoder.createAppModeAction(modeName: AppMode): SPAction = SPAction.changeAppMode(modeName)

fun SPAction.Companion.backEvent(): SPAction = SPAction(ActionType.BackAppMode)

fun SPAction.Companion.messageEvent(message: SimpleMessage): SPAction =
    SPAction(
        ActionType.ActionTypeShowMessage,
        ActionValue(
            ActionValue.Value.SimpleMessageHolder(
                SimpleMessageState(message.title, message.messages, message.confirm ?: "", message.isLSKey)
            )
        )
    )

fun <T : SimpleMessage> messageEvent(decoder: SPAction.Decoder, message: T): SPAction = SPAction.messageEvent(message)
