/*
 * Flips whether note messages are transmitted, sending the new setting to the MIDI control surface
 * and the store through withBackup on the action chain.
 */
package app.usecase3

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ChangeNoteMessageTransmitUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : ChangeNoteMessageTransmitUC {

    override fun toggle(): Completable = enhanceCompletable(
        Completable.defer {
            // Inside defer, the current flag is read at each subscription, so repeated toggles
            // each invert the latest stored value.
            val enabled = !store.currentState().song.noteMessageTransmit().isEnabled()
            // The lambdas give withBackup a way to read the store flag and to write newData into
            // it.
            withBackup(
                control,
                instrument.setNoteMessageTransmit(enabled, false, false),
                enabled,
                {
                    it.song.noteMessageTransmit().isEnabled()
                },
                { old, newData ->
                    old.song.noteMessageTransmit().setEnabled(newData)
                }
            )
        },
        "ChangeNoteMessageTransmitUC.toggle"
    )
}
