/*
 * Wraps the dialog communicator so that each confirmation, notification and checkbox prompt marks
 * the store as communicating while it is in progress. Each public method defers building its flow
 * until subscription, so the flag is set in doOnSubscribe and not when the method is called. The
 * confirmation, plain notification and checkbox flows clear the flag in doFinally, while the death
 * sentence flow only sets it.
 */
package app.backup

import app.di.InjectorHolder
import app.dialog.Confirmation
import app.dialog.NotificationSink as DialogCommunicator
import app.dialog.ConfirmationResult
import app.dialog.Event
import app.dialog.LocalizedAlert
import app.dialog.SPNotificationWithCheckbox
import app.rx.enhanceCompletable
import app.rx.enhanceSingle
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Single

class UserNotifier(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val communicator: DialogCommunicator = InjectorHolder.injector.dialogCommunicator(),
) : Communicator {

    override fun ask2(confirmation: Confirmation): Single<Boolean> {
        // Deferring means nothing is shown and the store is untouched until someone subscribes,
        // and each subscription shows the dialog again.
        return Single.defer { askConfirmationFlow(confirmation) }
    }

    private fun askConfirmationFlow(confirmation: Confirmation): Single<Boolean> {
        // Only ConfirmationResult.Confirmed maps to true; any other result gives false.
        return communicator.askConfirmation(confirmation).map { it == ConfirmationResult.Confirmed }
            .doOnSubscribe { _ -> store.dispatch { it.communicating = true } }
            .doFinally { resetAskedOnError() }
            .enhanceSingle("CommunicatorSS.ask")
    }

    /**
     * Runs from doFinally, so the flag is cleared after success, error or disposal alike.
     */
    private fun resetAskedOnError() {
        store.dispatch { it.communicating = false }
    }

    override fun notify2(notification: LocalizedAlert): Completable {
        return Completable.defer { notifyFlow(notification) }
    }

    private fun notifyFlow(notification: LocalizedAlert): Completable {
        return communicator.notify(notification)
            .doOnSubscribe { _ -> store.dispatch { it.communicating = true } }
            .doFinally { resetNotifiedOnError() }
            .enhanceCompletable("CommunicatorSS.notify  notification")
    }

    private fun resetNotifiedOnError() {
        store.dispatch { it.communicating = false }
    }

    override fun notifyDeath(deathSentence: Event): Completable {
        return Completable.defer { notifyDeathFlow(deathSentence) }
    }

    private fun notifyDeathFlow(deathSentence: Event): Completable {
        return communicator.notifyDeathSentence(deathSentence)
            .doOnSubscribe { _ -> store.dispatch { it.communicating = true } }
            .enhanceCompletable("CommunicatorSS.notify deathSentence")
    }

    override fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox): Single<Boolean> {
        return Single.defer { notifyWithCheckboxFlow(notificationWithCheckbox) }
    }

    private fun notifyWithCheckboxFlow(notificationWithCheckbox: SPNotificationWithCheckbox): Single<Boolean> {
        // Emits the communicator's Boolean unchanged; the flag is cleared inline in the same way
        // as in the other flows.
        return communicator.notifyWithCheckbox(notificationWithCheckbox)
            .doOnSubscribe { _ -> store.dispatch { it.communicating = true } }
            .doFinally { store.dispatch { it.communicating = false } }
            .enhanceSingle("CommunicatorSS.notify notificationWithCheckbox")
    }
}
