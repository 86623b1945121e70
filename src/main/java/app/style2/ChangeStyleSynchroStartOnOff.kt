/*
 * Controls the instrument's synchro-start waiting flag. stop always targets off, while toggle
 * targets the opposite of the flag currently in the store. Each path passes the instrument call to
 * withBackup together with its target value and a getter and setter for style.synchroStartWaiting.
 * Both public methods build their flow inside Completable.defer, so the store is read when
 * subscribed.
 */
package app.style2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeStyleSynchroStartOnOff(

    private val instrument: MidiControlSurface = injector.midiControlSurface(),
    private val store: AppStore = injector.appStore(),
    private val control: ActionChain = injector.actionChain()

): SynchroStartUseCase {

    private fun stopFlow(): CompletableSource {
        // Stop ignores the current flag: it sends false and passes false as the target even if the
        // flag is already off.
        val return0 = instrument.synchroStart(false, false)
        val return1 = withBackup(
            control,
            return0,
            false,
            { it.style.synchroStartWaiting.isOn },
            { it, v -> it.style.synchroStartWaiting.setOn(v) }
        )
        return return1
    }

    private fun toggleFlow(): CompletableSource {
        // read at subscription time, so the toggle uses the current state
        val newValue = !store.state().style.synchroStartWaiting.isOn
        // Example: if the stored flag is on, newValue is false, so the instrument gets
        // synchroStart(false, false) and withBackup is given false as the target.
        val return0 = instrument.synchroStart(newValue, false)
        val return1 = withBackup(
            control,
            return0,
            newValue,
            { it.style.synchroStartWaiting.isOn },
            { it, v -> it.style.synchroStartWaiting.setOn(v) }
        )
        return return1
    }
    private fun stopFlowEnhanced(): Completable {
        // Because of the defer, a Completable kept and subscribed again later rebuilds the flow
        // each time.
        val return0 = Completable.defer {
            stopFlow()
        }.enhanceCompletable("ChangeStyleSynchroStartOnOffUC.stop")
        return return0
    }

    private fun toggleFlowEnhanced(): Completable {
        return Completable.defer {
            toggleFlow()
        }.enhanceCompletable("ChangeStyleSynchroStartOnOffUC.toggle")
    }

    override fun stop(): Completable {

        return stopFlowEnhanced()
    }

    override fun toggle(): Completable {
        return toggleFlowEnhanced()
    }
}
