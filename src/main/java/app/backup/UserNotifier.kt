package app.backup

import app.di.InjectorHolder
import app.dialog.Confirmation
import app.dialog.DialogCommunicator
import app.dialog.Event
import app.dialog.LocalizedAlert
import app.dialog.SPNotificationWithCheckbox
import app.rx.enhanceCompletable
import app.rx.enhanceSingle
import app.store.AppStore
import ze.b_2
import ze.q_2

/**
 * Each dialog flow raises the store's communicating flag in a callback; lowering it is chained
 * separately in each flow, not shared.
 */
class UserNotifier(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val communicator: DialogCommunicator = InjectorHolder.injector.dialogCommunicator(),
) : Communicator {

    override fun ask2(confirmation: Confirmation): q_2<Boolean> {
        // The flow is built inside a lambda, so the communicator is not called until that lambda
        // runs.
        return q_2.g { askConfirmationFlow(confirmation) }
    }

    private fun askConfirmationFlow(confirmation: Confirmation): q_2<Boolean> {
        return communicator.showConfirmation(confirmation)
            .o { _ -> store.dispatch { it.setCommunicating(true) } }
            .l { resetAskedOnError() }
            .enhanceSingle("CommunicatorSS.ask")
    }

    /**
     * Clears the flag that askConfirmationFlow sets; notifyFlow has its own identical helper.
     */
    private fun resetAskedOnError() {
        store.dispatch { it.setCommunicating(false) }
    }

    override fun notify2(notification: LocalizedAlert): b_2 {
        return b_2.m { notifyFlow(notification) }
    }

    private fun notifyFlow(notification: LocalizedAlert): b_2 {
        return communicator.showNotification(notification)
            .u { _ -> store.dispatch { it.setCommunicating(true) } }
            .q { resetNotifiedOnError() }
            .enhanceCompletable("CommunicatorSS.notify  notification")
    }

    private fun resetNotifiedOnError() {
        store.dispatch { it.setCommunicating(false) }
    }

    override fun notifyDeath(deathSentence: Event): b_2 {
        return b_2.m { notifyDeathFlow(deathSentence) }
    }

    private fun notifyDeathFlow(deathSentence: Event): b_2 {
        // Only raises the communicating flag; no callback in this flow lowers it again.
        return communicator.showDeathSentence(deathSentence)
            .u { _ -> store.dispatch { it.setCommunicating(true) } }
            .enhanceCompletable("CommunicatorSS.notify deathSentence")
    }

    override fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox): q_2<Boolean> {
        return q_2.g { notifyWithCheckboxFlow(notificationWithCheckbox) }
    }

    private fun notifyWithCheckboxFlow(notificationWithCheckbox: SPNotificationWithCheckbox): q_2<Boolean> {
        // Raises and then lowers the flag within this one chain, without a separate reset helper.
        return communicator.showNotificationWithCheckbox(notificationWithCheckbox)
            .o { _ -> store.dispatch { it.setCommunicating(true) } }
            .p { _ -> store.dispatch { it.setCommunicating(false) } }
            .enhanceSingle("CommunicatorSS.notify notificationWithCheckbox")
    }
}
