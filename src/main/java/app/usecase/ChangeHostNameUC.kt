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
import ze.b_2
import ze.f_2

class ChangeHostNameUC constructor(
    private val instrument: MidiControlSurface = InjectorHolder.get().midiControlSurface(),
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val control: ActionChain = InjectorHolder.get().actionChain(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.get().itemObservables()
) : ParameterizedController {

    /**
     * Only the temporary host name is stored here; nothing is written to the instrument until
     * complete().
     */
    override fun changeHostName(value: String): b_2 = b_2.m {
        changeHostNameDeferred(value)
    }
        .enhanceCompletable("ChangeHostNameUC.change " + "value $value")

    override fun complete(): b_2 =
        b_2.m { completeChange() }
            .enhanceCompletable("ChangeHostNameUCImpl.complete")

    private fun changeHostNameDeferred(value: String) =
        CompletableTasks.fromTask {
            store.update { connection.setTempHostName(value) }
        }

    private fun completeChange(): f_2 {
        // Throwing inside the b_2.m lambda reports the missing ability through the returned b_2
        // instead of from complete() itself.
        if (store.currentState().spec.gridFlag == GridFlag.No) {
            throw  CoreError.NoSpecAbility
        }
        val connection = store.currentState().connection
        val tempValue = connection.tempHostName()

        return when {
            // An unchanged name skips the instrument write and the completed flag; only observeAll
            // runs.
            connection.hostName() == tempValue -> {
                changeAppModeUC.observeAll()
            }
            else -> {
                // The instrument write goes through withBackup with connection.hostName as the
                // backed-up value; setHostNameCompleted(true) is set only in this branch.
                BackedUpValueControls.withBackup(control,
                    instrument.writeHostName(tempValue, false, false),
                    tempValue,
                    getState = { it.connection.hostName() },
                    setState = { state, value -> state.connection.setHostName(value) }
                )
                    .e(markCompleteAction())
                    .e(changeAppModeUC.observeAll())
            }
        }
    }

    private fun markCompleteAction(): b_2 =
        CompletableTasks.fromTask {
            store.update {
                connection.setHostNameCompleted(true)
            }
        }
}
