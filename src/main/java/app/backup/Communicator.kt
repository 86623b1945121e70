package app.backup

import app.dialog.Confirmation
import app.dialog.ConfirmationResult
import app.dialog.Event
import app.dialog.LocalizedAlert
import app.dialog.SPNotificationWithCheckbox
import io.reactivex.Completable
import io.reactivex.Single

/** Asks and tells the user through the front end's dialogs. */
interface Communicator {
    /** Asks for a confirmation; true when the user agrees. */
    fun ask2(confirmation: Confirmation): Single<Boolean>

    fun notify2(notification: LocalizedAlert): Completable

    /** Tells the user of an error the app can't go on from. */
    fun notifyDeath(deathSentence: Event): Completable

    /** Tells the user something with a "don't show again" check box; true when it is checked. */
    fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox): Single<Boolean>

    /** [notify2] under the name the analysis database notice calls it by. */
    fun send(notification: LocalizedAlert): Completable = notify2(notification)
    /** The confirmation's answer as the dialog gives it, under the name the music library entry asks by. */
    fun showConfirmation(confirmation: Confirmation): Single<ConfirmationResult> =
        ask2(confirmation).map { if (it) ConfirmationResult.Confirmed else ConfirmationResult.Declined }
}
