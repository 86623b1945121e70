/*
 * Edits the instrument's host name in two steps: changeHostName() stores the typed value in the
 * connection state, and complete() writes the pending name to the instrument when it differs from
 * the current one. After a write, the state is marked host-name-completed and then
 * changeAppModeUC.observeAll() runs; when the name is unchanged, only observeAll() runs. Both
 * public calls are deferred, so the store is read and updated at subscription.
 */
package app.usecase

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.GridFlag
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeHostNameUC constructor(
    private val instrument: MidiControlSurface = InjectorHolder.get().midiControlSurface(),
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val control: ActionChain = InjectorHolder.get().actionChain(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.get().itemObservables()
) : ParameterizedController {

    override fun changeHostName(value: String): Completable = Completable.defer {
        changeHostNameDeferred(value)
    }
        .enhanceCompletable("ChangeHostNameUC.change " + "value $value")

    override fun complete(): Completable =
        Completable.defer { completeChange() }
            .enhanceCompletable("ChangeHostNameUCImpl.complete")

    private fun changeHostNameDeferred(value: String) =
        CompletableTasks.fromTask {
            // Nothing is sent to the instrument here; the value waits in the state until
            // complete().
            store.update { it.connection.hostNameDuringSetup = value }
        }

    private fun completeChange(): CompletableSource {
        // Throwing inside the Completable.m lambda reports the missing ability through the returned Completable
        // instead of from complete() itself.
        if (store.currentState().spec.gridFlag == GridFlag.No) {
            throw  CoreError.NoSpecAbility
        }
        val connection = store.currentState().connection
        val tempValue = connection.tempHostName()

        return when {
            // When the pending name equals the current one, no write is sent and the completed
            // flag is left untouched.
            connection.hostName() == tempValue -> {
                changeAppModeUC.observeAll()
            }
            else -> {
                // The andThen chain makes the completed flag and observeAll() depend on this
                // write: if the write errors, neither runs.
                BackedUpValueControls.withBackup(control,
                    instrument.writeHostName(tempValue, false, false),
                    tempValue,
                    getValue = { it.connection.hostName() },
                    updateValue = { state, value -> state.connection.setHostName(value) }
                )
                    .andThen(markCompleteAction())
                    .andThen(changeAppModeUC.observeAll())
            }
        }
    }

    private fun markCompleteAction(): Completable =
        CompletableTasks.fromTask {
            store.update {
                it.connection.setHostNameCompleted(true)
            }
        }
}
