/*
 * Builds the control center's tile actions, each a new SPAction from the companion helpers; no
 * method reads its decoder argument.
 */
package app.autofire

import app.action2.SPAction
import app.model2.SimpleMessage
import app.model3.AppMode

/**
 * The control center's tile actions: a screen, the keyboard and master transpose buttons (tap,
 * long press start and end), the piano reset, a message and the manual.
 */
object ActionFactory {
    /**
     * The action carries the mode in an AppModeHolder value.
     */
    fun showScreen(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)
    fun keyboardTransposeUp(decoder: SPAction.Decoder): SPAction = SPAction.incrementKeyboardTranspose()
    /**
     * Going by the code, the double press starts the continuous increment and the long press stops
     * it; the down and master pairs follow the same pattern.
     */
    fun keyboardTransposeUpDoublePress(decoder: SPAction.Decoder): SPAction = SPAction.startIncrementKeyboardTranspose()
    fun keyboardTransposeUpLongPress(decoder: SPAction.Decoder): SPAction = SPAction.stopIncrementKeyboardTranspose()
    fun keyboardTransposeDown(decoder: SPAction.Decoder): SPAction = SPAction.decrementKeyboardTranspose()
    fun keyboardTransposeDownDoublePress(decoder: SPAction.Decoder): SPAction = SPAction.startDecrementKeyboardTranspose()
    fun keyboardTransposeDownLongPress(decoder: SPAction.Decoder): SPAction = SPAction.stopDecrementKeyboardTranspose()
    fun transposeUp(decoder: SPAction.Decoder): SPAction = SPAction.incrementMasterTranspose()
    fun transposeUpDoublePress(decoder: SPAction.Decoder): SPAction = SPAction.startIncrementMasterTranspose()
    fun transposeUpLongPress(decoder: SPAction.Decoder): SPAction = SPAction.stopIncrementMasterTranspose()
    fun transposeDown(decoder: SPAction.Decoder): SPAction = SPAction.decrementMasterTranspose()
    fun transposeDownDoublePress(decoder: SPAction.Decoder): SPAction = SPAction.startDecrementMasterTranspose()
    fun transposeDownLongPress(decoder: SPAction.Decoder): SPAction = SPAction.stopDecrementMasterTranspose()
    /**
     * Built directly from its type, with no value.
     */
    fun setPianoReset(decoder: SPAction.Decoder): SPAction = SPAction(app.action2.ActionType.SetPianoReset)
    /**
     * A null confirm text becomes an empty string in the SimpleMessageState.
     */
    fun messageEvent(decoder: SPAction.Decoder, message: SimpleMessage): SPAction = SPAction.messageEvent(message)
    /**
     * Gives the ActionTypeShowManual action through navigateEvent.
     */
    fun openManual(decoder: SPAction.Decoder): SPAction = navigateEvent(SPAction.Companion)
}
